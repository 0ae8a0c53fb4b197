/*
 * Receivable form built on the payable one: isReceita() switches the inherited title, icon, plan
 * filter, labels and item type. A single cost-centre lookup on row 3 replaces the split editor,
 * which is hidden along with Salvar e Pagar. getCentrosCusto() turns that choice into one 100%
 * entry, so the inherited sum check and salvar work unchanged.
 */
package financeiro.gui.cadastros;

import financeiro.gui.lov.CentroCustoDisponivelLov;
import financeiro.persistencia.tables.ICentroCusto;
import financeiro.persistencia.tables.TransacaoCentroCusto;

import java.awt.Window;
import java.util.ArrayList;

import jdaap.gui.components.label.Label;
import jdaap.gui.components.text.TextField;
import jdaap.gui.messages.MessagesDialog;

/**
 * Receivable: saved like a payable, with a 100% split to the chosen cost centre.
 */
public class FrameCadastroContaReceber3 extends FrameCadastroContaPagar {
	protected CentroCustoDisponivelLov lovCentroCusto;
	protected Label lbUnidadeFisica;
	protected TextField lovUnidadeFisica;

	public FrameCadastroContaReceber3(Window window, boolean modal) {
		super(window, modal);
	}

	@Override
	protected boolean isReceita() {
		return true;
	}

	@Override
	protected void initComponents() {
		// The parent layout must exist first, since panel1, panelCentrosCusto and btSalvarPagar
		// are created there.
		super.initComponents();
		lovCentroCusto = new CentroCustoDisponivelLov();
		lbUnidadeFisica = new Label("Unidade Física:");
		lovUnidadeFisica = new TextField();
		// Row 3 is the one the parent layout leaves empty.
		panel1.add(new Label("Centro de Custo:*"), label().line(3).col(0));
		panel1.add(lovCentroCusto, grid().line(3).col(1).width(4).fill());
		panel1.add(lbUnidadeFisica, label().line(3).col(5));
		panel1.add(lovUnidadeFisica, grid().line(3).col(6).width(2).fill());
		panelCentrosCusto.setVisible(false);
		btSalvarPagar.setVisible(false);
	}

	@Override
	protected boolean validaCampos() {
		// Checked before the parent's checks, so a missing centre is reported and focused first;
		// once a centre is chosen, the parent's 100% rule passes.
		if (lovCentroCusto.getObject() == null) {
			MessagesDialog.informMessage(this, "Informe o centro de custo");
			lovCentroCusto.requestFocusComponent();
			return false;
		}
		return super.validaCampos();
	}

	@Override
	public ArrayList<ICentroCusto> getCentrosCusto() {
		ArrayList<ICentroCusto> centros = new ArrayList<ICentroCusto>();
		// Empty when nothing is chosen; validaCampos stops before that matters.
		if (lovCentroCusto.getObject() != null) {
			TransacaoCentroCusto tcc = new TransacaoCentroCusto();
			tcc.setIdCentroCusto(lovCentroCusto.getObject().getIdCentroCusto());
			tcc.setPercentual(100D);
			centros.add(tcc);
		}
		return centros;
	}

	@Override
	public void limparCampos() {
		// Also clears the centre lookup, which the parent form does not touch.
		super.limparCampos();
		lovCentroCusto.clear();
	}
}
