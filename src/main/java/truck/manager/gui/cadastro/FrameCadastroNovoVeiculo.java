/*
 * Shows a modal form that records or edits one vehicle for an owner profile, with each annotated
 * field bound by its @Component key. The constructor keeps the profile and copies its name, CPF or
 * CNPJ and address into the owner fields. setObjeto loads an existing vehicle and refreshes the
 * fields. On save, insertOrUpdate calls populaObjeto, which links the vehicle to the profile and
 * uppercases the plate. It then hands the vehicle to the manager and closes the form only if no
 * GuiException is thrown. validaCampos adds the lien-holder rule on top of the base checks.
 */
package truck.manager.gui.cadastro;

import base.gui.cadastros.FrameCadastroModelo2;
import base.persistencia.tables.perfil.Perfil;

import java.awt.GridBagLayout;
import java.awt.Window;

import jdaap.annotations.Component;
import jdaap.exceptions.GuiException;
import jdaap.gui.components.checkbox.Check;
import jdaap.gui.components.combo.Combo;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.text.DoubleTextField;
import jdaap.gui.components.text.IntTextField;
import jdaap.gui.components.text.TextField;
import jdaap.gui.constructor.TelaController;
import jdaap.gui.messages.MessagesDialog;

import truck.manager.persistencia.tables.Veiculo;

public class FrameCadastroNovoVeiculo extends FrameCadastroModelo2 {

	/**
	 * Owner profile that prefills the owner fields and supplies idPerfil on save; may be null, in
	 * which case no prefill, link or plate uppercasing happens.
	 */
	private Perfil perfil;
	/**
	 * Vehicle being edited; stays null for a new vehicle until setObjeto is called.
	 */
	private Veiculo veiculo;
	
	@Component(value = "renavam", messageValidate = "Informe o renavam", alwaysEnable = true)
	private TextField tfRenavam;
	
	@Component(value = "nomeProprietario", messageValidate = "Informe o nome do proprietário", alwaysEnable = true)
	private TextField tfNomeProprietario;
	
	@Component(value = "enderecoProprietario", alwaysEnable = true)
	private TextField tfEnderecoProprietario;
	
	@Component(value = "cpfCnpj", messageValidate = "Informe o CPF/CNPJ", alwaysEnable = true)
	private TextField tfCpfCnpj;
	
	@Component(value = "placa", messageValidate = "Informe a placa", alwaysEnable = true)
	private TextField tfPlaca;
	
	@Component(value = "proprietarioAnterior", alwaysEnable = true)
	private TextField tfProprietarioAnterior;
	
	@Component(value = "chassi", messageValidate = "Informe o chassi", alwaysEnable = true)
	private TextField tfChassi;
	
	@Component(value = "tipo", messageValidate = "Informe o tipo", alwaysEnable = true)
	private Combo tfTipo;
	
	@Component(value = "modeloVeiculo", messageValidate = "Informe o modelo do veículo", alwaysEnable = true)
	private TextField tfModeloVeiculo;
	
	@Component(value = "anoFabricacao", messageValidate = "Informe o ano de fabricação", alwaysEnable = true)
	private IntTextField tfAnoFabricacao;
	
	@Component(value = "anoModelo", messageValidate = "Informe o ano do modelo", alwaysEnable = true)
	private IntTextField tfAnoModelo;
	
	@Component(value = "potencia", alwaysEnable = true)
	private IntTextField tfPotencia;
	
	@Component(value = "corPredominante", messageValidate = "Informe a cor predominante", alwaysEnable = true)
	private TextField tfCorPredominante;
	
	@Component(value = "numeroEixos", messageValidate = "Informe o numero de eixos", alwaysEnable = true)
	private IntTextField tfNumeroEixos;
	
	@Component(value = "alienado", alwaysEnable = true)
	private Check tfAlienado;
	
	@Component(value = "alienadoNome", alwaysEnable = true)
	private TextField tfAlienadoNome;
	
	@Component(value = "status", alwaysEnable = true)
	private Combo tfStatus;
	
	@Component(value = "valorMensalidade", alwaysEnable = true)
	private DoubleTextField tfValorMensalidade;
	
	@Component(value = "dataVigenciaSeguro", alwaysEnable = true)
	private SQLData tfDataVigenciaSeguro;
	
	@Component(value = "dataVistoria", alwaysEnable = true)
	private SQLData tfDataVistoria;
	
	public FrameCadastroNovoVeiculo(Window window, boolean modal, Perfil perfil) {
		super(window, modal);
		this.perfil = perfil;
		// Runs after perfil is assigned because it reads that field.
		initPerfilInfo();
	}

	@Override
	public void initComponents() {
		initTelaInfo("Cadastro de Novo Veículo", "Informe os dados do veículo...", "veiculo_40.png");
		tfRenavam.setPreferredSize(200, 23);
		tfNomeProprietario.setPreferredSize(400,23);
		tfEnderecoProprietario.setPreferredSize(400, 23);
		tfCpfCnpj.setPreferredSize(200, 23);
		tfPlaca.setPreferredSize(100, 23);
		tfAnoFabricacao.setPreferredSize(100, 23);
		tfAnoModelo.setPreferredSize(100, 23);
		tfProprietarioAnterior.setPreferredSize(400, 23);
		// Each semicolon-separated entry holds two comma-separated parts, for example CAMINHAO and
		// CAMINHÃO, where the second carries the accents and spaces.
		tfStatus.setItens("ATIVO,ATIVO;INATIVO,INATIVO");
		tfTipo.setItens("CAVALO_MECANICO,CAVALO MECÂNICO;CARRETA,CARRETA;CAMINHAO,CAMINHÃO;OUTROS,OUTROS");
		// Rows are built with line() and col(); the wide text fields use width(7) so they stretch
		// across the columns used by the later rows.
		panelCenter.setLayout(new GridBagLayout());
		Panel panel = new Panel();
		panel.add(new Label("Renavam:*"), label().line(0).col(0));
		panel.add(tfRenavam, grid().line(0).col(1).west());
		panel.add(new Label("Status:*"), label().line(0).col(2));
		panel.add(tfStatus, grid().line(0).col(3).west());
		panel.add(new Label("Proprietário:*"), label().line(1).col(0));
		panel.add(tfNomeProprietario, grid().line(1).col(1).width(7).fill());
		panel.add(new Label("Endereço:"), label().line(2).col(0));
		panel.add(tfEnderecoProprietario, grid().line(2).col(1).width(7).fill());
		panel.add(new Label("CPF/CNPJ:*"), label().line(3).col(0));
		panel.add(tfCpfCnpj, grid().line(3).col(1).fill());
		panel.add(new Label("Placa:*"), label().line(3).col(2));
		panel.add(tfPlaca, grid().line(3).col(3).fill());
		panel.add(new Label("Prop. Anterior:"), label().line(4).col(0));
		panel.add(tfProprietarioAnterior, grid().line(4).col(1).width(7).fill());
		panel.add(new Label("Chassi:*"), label().line(5).col(0));
		panel.add(tfChassi, grid().line(5).col(1).fill());
		panel.add(new Label("Tipo:*"), label().line(5).col(2));
		panel.add(tfTipo, grid().line(5).col(3).width(4).west());
		panel.add(new Label("Modelo:*"), label().line(6).col(0));
		panel.add(tfModeloVeiculo, grid().line(6).col(1).fill());
		panel.add(new Label("Ano Fabricação:*"), label().line(6).col(2));
		panel.add(tfAnoFabricacao, grid().line(6).col(3).fill());
		panel.add(new Label("Ano Modelo:*"), label().line(6).col(4));
		panel.add(tfAnoModelo, grid().line(6).col(5).fill());
		panel.add(new Label("Cor Predom.:*"), label().line(7).col(0));
		panel.add(tfCorPredominante, grid().line(7).col(1).fill());
		panel.add(new Label("Nr. Eixos:*"), label().line(7).col(2));
		panel.add(tfNumeroEixos, grid().line(7).col(3).fill());
		panel.add(new Label("Potência (CV):"), label().line(7).col(4));
		panel.add(tfPotencia, grid().line(7).col(5).fill());
		tfAlienado.setText("Alienado");
		panel.add(tfAlienado, grid().line(8).col(1).west());
		panel.add(new Label("Alienado Para:"), label().line(9).col(0));
		panel.add(tfAlienadoNome, grid().line(9).col(1).width(7).fill());
		panel.add(new Label("Lim. Vigência Seguro:"), label().line(10).col(0));
		panel.add(tfDataVigenciaSeguro, grid().line(10).col(1).west());
		panel.add(new Label("Valor Mensalidade:"), label().line(10).col(2));
		panel.add(tfValorMensalidade, grid().line(10).col(3).fill());
		panel.add(new Label("Data Vistoria:"), label().line(11).col(0));
		panel.add(tfDataVistoria, grid().line(11).col(1).west());
		
		panelCenter.add(panel, grid().expandAll().margin(5));
	}
	
	public void initPerfilInfo() {
		if (perfil != null) {
			// Only the literal values FISICA and JURIDICA fill the name and document; any other
			// person type leaves them untouched, but the address below is still filled.
			if ("FISICA".equals(perfil.getTipoPessoa())) {
				tfNomeProprietario.setValue(perfil.getNome());
				tfCpfCnpj.setValue(perfil.getCpf());
			} else if ("JURIDICA".equals(perfil.getTipoPessoa())) {
				tfCpfCnpj.setValue(perfil.getCnpj());
				tfNomeProprietario.setValue(perfil.getNomeImpressao());
			}
			// Null parts become empty strings, and the parts are always joined by single spaces
			// with a trailing space; for example "Rua A", 10, null, "Centro" gives "Rua A 10
			// Centro ".
			tfEnderecoProprietario.setValue(
				(perfil.getLogradouro() != null ? perfil.getLogradouro() : "") 
				+ " " + (perfil.getNumero() != null ? perfil.getNumero() : "")
				+ " " + (perfil.getComplemento() != null ? perfil.getComplemento() : "")
				+ " " + (perfil.getBairro() != null ? perfil.getBairro() : "") + " " 
			);
		}
	}
	
	/**
	 * Supplies a fresh, empty Veiculo when one is needed for a new record.
	 */
	@Override
	public Object newInstanceObject() {
		return new Veiculo();
	}

	@Override
	public Veiculo getObjeto() {
		return veiculo;
	}

	@Override
	public void setObjeto(Object objeto) {
		this.veiculo = (Veiculo) objeto;
		refreshCampos();
	}

	/**
	 * Focus goes to the renavam field in both the insert state and the normal state.
	 */
	@Override
	public java.awt.Component getComponentFocusInsertState() {
		return tfRenavam;
	}

	@Override
	public java.awt.Component getComponentFocusNormalState() {
		return tfRenavam;
	}
	
	
	
	/**
	 * Returns true only after the save succeeds; on GuiException the error is shown and the form
	 * stays open so the user can correct the data.
	 */
	@Override
	public boolean insertOrUpdate() {
		try {
			TelaController.getInstance().getManager().insertOrUpdate(populaObjeto(getObjeto()));
			// Closes the form only after the manager call returns without throwing.
			dispose();
			return true;
		} catch (GuiException e) {
			e.printStackTrace();
			MessagesDialog.showException(this, e);
			return false;
		}
	}

	@Override
	public Veiculo populaObjeto(Object obj) {
		// The base class fills the vehicle from the bound fields first; the profile link and plate
		// case are applied afterwards so they override what was typed, for example "abc1d23"
		// becomes "ABC1D23".
		Veiculo veiculo = (Veiculo) super.populaObjeto(obj);
		if (perfil != null) {
			veiculo.setIdPerfil(perfil.getIdPerfil());
			veiculo.setPlaca(veiculo.getPlaca().toUpperCase());
		}
		return veiculo;
	}
	
	@Override
	protected boolean validaCampos() {
		boolean valida = super.validaCampos();
		// The extra rule runs only when the base validation passed, so the user sees one message
		// at a time; a name of only spaces counts as empty because of trim().
		if (valida == true && tfAlienado.isSelected() && tfAlienadoNome.getValue().trim().equals("")) {
			MessagesDialog.informMessage(this, "Informe para quem o veiculo está alienado");
			// Moves the cursor to the missing field before the form reports failure.
			tfAlienadoNome.requestFocusComponent();
			return false;
		} else {
			return valida;
		}
	}
	

}
