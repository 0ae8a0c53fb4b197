/*
 * Shows a one-time insurance and inspection expiry alert. startAlert launches this thread, and run
 * waits ten seconds before counting vehicles whose insurance date or inspection date has already
 * passed or falls within the next FramePesquisaVeiculo.diasVectoSeguro days. It then reports the
 * four counts in one information dialog, and nothing is kept between runs.
 */
package truck.manager.gui.alert;

import base.Application;
import base.gui.thread.alert.ISystemAlert;
import base.manager.local.FacadeFactoryLocal;
import base.security.Session;

import java.rmi.RemoteException;
import java.util.ArrayList;

import jdaap.gui.components.data.DateUtil;
import jdaap.gui.messages.MessagesDialog;

import swa.persistency.engine.Util;
import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManager;

import truck.manager.gui.pesquisa.FramePesquisaVeiculo;
import truck.manager.persistencia.tables.Veiculo;

public class AlertVencimentoSeguro  extends Thread implements ISystemAlert{
	
	public void startAlert(){
		setName("AlertVencimentoSeguro");
		// A Java thread can be started only once, so a second call while it runs, or after it has
		// finished, starts nothing.
		if (!isAlive()) {
			if(!this.getState().equals(Thread.State.TERMINATED))
				start();
		}
	}
	
	public void run(){		
		super.run();
		
		try {
			// If the wait is interrupted, the stack trace is printed and the queries still run.
			Thread.sleep(10000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		Veiculo veiculo = new Veiculo();
		// This one Veiculo with status ATIVO is passed as the example object to all four queries
		// below.
		veiculo.setStatus("ATIVO");			
		
		try {
			ObjectManager om = FacadeFactoryLocal.newInstance(ObjectManager.class);
			// Expired uses < today and expiring uses >= today, so a date equal to today is
			// counted as expiring only.
			ArrayList alVencidos = om.findByOthersFields(veiculo, Session.getUsuario(), " v.data_vigencia_seguro < '"+Util.dateFormat.format(DateUtil.getSQLDate())+"' ", "", null);
			ArrayList alAvencer = om.findByOthersFields(veiculo, Session.getUsuario(), " v.data_vigencia_seguro >= '"+Util.dateFormat.format(DateUtil.getSQLDate())+"'  and v.data_vigencia_seguro <= '"+Util.dateFormat.format(DateUtil.adicionaDias(DateUtil.getSQLDate(), FramePesquisaVeiculo.diasVectoSeguro))+"' ", "", null);
			// Both inspection queries reuse the insurance window length diasVectoSeguro, so the
			// two sections of the dialog always cover the same number of days.
			ArrayList alVencidosVistoria = om.findByOthersFields(veiculo, Session.getUsuario(), " v.data_vistoria < '"+Util.dateFormat.format(DateUtil.getSQLDate())+"' ", "", null);
			ArrayList alAvencerVistoria = om.findByOthersFields(veiculo, Session.getUsuario(), " v.data_vistoria >= '"+Util.dateFormat.format(DateUtil.getSQLDate())+"'  and v.data_vistoria <= '"+Util.dateFormat.format(DateUtil.adicionaDias(DateUtil.getSQLDate(), FramePesquisaVeiculo.diasVectoSeguro))+"' ", "", null);
			
			MessagesDialog.informMessage(Application.getFramePrincipal(), "Atenção - Aviso Vencimento Seguro",
					"Aviso de Vencimento de Seguro: \n"+
					"** SEGUROS *** \n"+
					"Atualmente no sistema existem:\n\n "+
					alVencidos.size()+" veiculos com seguro VENCIDO\n\n "+
					alAvencer.size()+" veiculos que o seguro À VENCER nos próximos "+(FramePesquisaVeiculo.diasVectoSeguro)+" dias\n\n"+
							
					"** VISTORIAS *** \n "+
					alVencidosVistoria.size()+" vistorias VENCIDAS \n "+
					alAvencerVistoria.size()+" vistorias À VENCER nos próximos  "+(FramePesquisaVeiculo.diasVectoSeguro)+" dias\n\n"+
							
					"*Para saber mais detalhes acesse a tela de consulta de veiculos");
		
		} catch (RemoteException e) {
			// If any query fails, the trace is printed and no dialog is shown at all.
			e.printStackTrace();
		} catch (GenericException e) {
			e.printStackTrace();
		}
	}
	

}
