/*
 * Overrides the remittance-file action of the boleto form for this application. It checks the
 * selected receiving method and its configuration, then keeps only the ticked boletos with a
 * positive value. It confirms alteration remittances before running the work in a Loader. The
 * Loader reloads the method, validates the boletos, generates the file through RemessaTruckManager
 * and either saves it to a user-chosen file or reports that it was sent. It then shows the updated
 * sequence number and, unless validation failed, reloads the boleto list.
 */
package truck.manager.gui.cadastro;

import base.gui.annotation.Permissao;
import base.persistencia.tables.file.RMIFile;
import base.security.Session;
import base.util.validate.Validate;

import financeiro.boleto.remessa.AbstractArquivoRemessa;
import financeiro.gui.cadastros.FrameCadastroRemessaBoleto;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;

import jdaap.exceptions.GuiException;
import jdaap.gui.components.loader.Loader;
import jdaap.gui.messages.MessagesDialog;

import org.apache.commons.io.FileUtils;

import truck.manager.facade.RemessaTruckManager;

@Permissao(type = "FORM", value = "cadastro.remessa.boleto")
public class FrameCadastroRemessaTruck extends FrameCadastroRemessaBoleto {

	public FrameCadastroRemessaTruck(Window jd, boolean modal) {
		super(jd, modal);
	}

	@Override
	public void actionGerarArquivoRemessa() {
		
		// A method without an id counts as no selection and falls through to the final message.
		if (tfMetodoRecebimento.getObject() != null && tfMetodoRecebimento.getObject().getIdMetodoRecebimento() != null) {
			
			final MetodoRecebimento mr = tfMetodoRecebimento.getObject();
			
			// The generator is later loaded by this class name through reflection, so an empty
			// name has to stop the action here.
			if (Validate.isNullOrEmpty(mr.getClassArquivoRemessa())) {
				MessagesDialog.errorMessage(this, "Classe para geração do arquivo de remessa deve ser informada \nno cadastro de Método de Recebimento.");
				return;
			}
			
			// An alteration remittance needs the method's alteration occurrence code, so methods
			// without one are refused before any boleto is collected.
			if (tfRemessaAlteracao.isSelected() && Validate.isNullOrEmpty(mr.getCodigoOcorrenciaAlteracao())) {
				MessagesDialog.informMessage(this, "Este Método de Recebimento não possui a configuração para remessa de alteração.");
				return;
			}
			
			// Replaces the inherited boletos list on every run so that selections from an earlier
			// attempt are not carried over.
			boletos = new ArrayList<BoletoRemessa>(0);
			final ArrayList<BoletoRemessa> al = table.getDados();
			for (BoletoRemessa br : al) {
				// A null remessa flag counts as not ticked; boletos with value 0 or less are
				// skipped even when ticked, for example one ticked at 0.00 is left out.
				if (br.getRemessa() != null && br.getRemessa() && br.getValorBoleto() > 0) {
					boletos.add(br);
				}
			}
			
			if (Validate.isEmpty(boletos)) {
				MessagesDialog.informMessage(this, "Você deve selecionar pelo menos um boleto para gerar o Arquivo de Remessa!");
				return;
			}
			
			if (!validaRateioRemessa(boletos)) {
				return;
			}
			
			if (tfRemessaAlteracao.isSelected() && !MessagesDialog.confirmMessage(this, "Confirmação", "Você está prestes a gerar uma remessa de alteração de boletos que já foram registrados?\nDeseja continuar?")) {
				return;
			}
			
			// The generation runs inside the Loader with progress text; naoRecarregarBoletos tells
			// finish whether the list should be reloaded.
			Loader loader = new Loader(this) {

				boolean naoRecarregarBoletos = false;
				@Override
				public void executaAtividade(Object object) throws GuiException {
					try {
						// Reset on every run so that a validation failure from an earlier run does
						// not block reloading.
						naoRecarregarBoletos = false;
						AbstractArquivoRemessa generator = (AbstractArquivoRemessa) this.getClass().getClassLoader().loadClass(mr.getClassArquivoRemessa()).newInstance();
						getLoader().getProgressBar().setString("Validando Boletos Remessa...");
						// Reloads the method from storage so generation uses its current settings
						// instead of the copy held by the combo.
						MetodoRecebimento mrRefresh = with().findByOnlyPrimaryKey(mr, Session.getUsuario());
						if (!FrameCadastroRemessaTruck.validarBoletosRemessa(generator, boletos, mrRefresh, FrameCadastroRemessaTruck.this.getWindowOwner(), false, false)) {
							// When validation fails the boletos are left as they are, so the
							// user's selection survives for correction.
							naoRecarregarBoletos = true;
							return;
						}
						RMIFile arquivoRemessa = with(RemessaTruckManager.class).gerarRemessaBancaria(mrRefresh, boletos, tfRemessaAlteracao.isSelected(), false, Session.getUsuario());
						// When the integration flag is 1 no local file is written; every other
						// value, null included, asks the user for a destination.
						if (!Validate.eq(mrRefresh.getIntegradoNexxera(), 1)) {
							File file = MessagesDialog.openFileChosser(FrameCadastroRemessaTruck.this.getWindowOwner(), arquivoRemessa.getOnlyFileName());
							if (file != null) {
								FileUtils.writeByteArrayToFile(file, arquivoRemessa.getContent());
							} else {
								// Cancelling the file chooser is turned into an error that the
								// catch below shows; the flag stays false, so finish still reloads
								// the boletos.
								throw new GuiException("Selecione o nome do arquivo de destino para a remessa.");
							}
						}
						// Read again after generation so that the sequence number shown and stored
						// in mr comes from storage, not from the copy loaded before the run.
						mrRefresh = with().findByOnlyPrimaryKey(mrRefresh, Session.getUsuario());
						tfSequencialRemessa.setText(mrRefresh.get_sequencialRemessa());
						mr.set_sequencialRemessa(mrRefresh.get_sequencialRemessa()+"");
						tfSequencialRemessa.repaint();
						if (Validate.eq(mrRefresh.getIntegradoNexxera(), 1)) {
							MessagesDialog.successMessage(FrameCadastroRemessaTruck.this.getWindowOwner(), "A remessa bancária do Nexxera foi gerada com sucesso!\nO envio da remessa para o banco poderá demorar alguns instantes, por favor aguarde.");
						}
					} catch (Exception e) {
						e.printStackTrace();
						MessagesDialog.showException(FrameCadastroRemessaTruck.this.getWindowOwner(), e);
					}
				}

				@Override
				public String getStringItem(Object obj, int i) {
					return "Carregando configurações do MR/Cedente...";
				}
				
				@Override
				public void finish() {
					if (!naoRecarregarBoletos) {
						FrameCadastroRemessaTruck.this.carregarBoletos();
					}
				}
				
			};
			
			loader.execute();
			
		} else {
			MessagesDialog.informMessage(this, "Selecione um Método de Recebimento.");
		}	
		
	}
	
}
