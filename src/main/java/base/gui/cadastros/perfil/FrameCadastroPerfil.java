/*
 * Edits one perfil record over four tabs: general data, physical-person details, legal-person
 * details and notes. Loading by id, a pick in Localizar and the Novo button all go through
 * setObjeto. setObjeto refreshes the fields and then enables the tab that matches the tipo. On
 * save, the inherited cycle fills the record, and a successful save is passed on to resultConsulta
 * when one was given. The city combo is filled once, from every Cidade that ManagerFacades.finds
 * returns for the current user.
 */
package base.gui.cadastros.perfil;

import base.gui.cadastros.FrameCadastroModelo2;
import base.gui.components.lov.PerfilLov;
import base.manager.local.ManagerFacades;
import base.persistencia.tables.basicos.Cidade;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JTabbedPane;

import jdaap.annotations.Component;
import jdaap.gui.components.combo.Combo;
import jdaap.gui.components.data.SQLData;
import jdaap.gui.components.label.Label;
import jdaap.gui.components.panel.Panel;
import jdaap.gui.components.text.TextField;
import jdaap.gui.consulta.IResultConsulta;
import jdaap.gui.messages.MessagesDialog;

/**
 * Form of a perfil (person or company). The Localizar look-up opens an existing one.
 */
public class FrameCadastroPerfil extends FrameCadastroModelo2 {
	/**
	 * The record on screen; it is null while a new one is being typed.
	 */
	protected Perfil perfil;
	protected JTabbedPane jTabbedPane1;
	protected Panel panelOutros;
	private Panel panelPessoaFisica, panelPessoaJuridica;
	private PerfilLov lovLocalizar;
	@SuppressWarnings("rawtypes")
	private IResultConsulta resultConsulta;

	/**
	 * The fields with messageValidate are the three marked * on their labels.
	 */
	@Component(value = "tipoPessoa", messageValidate = "Informe o tipo de pessoa")
	private Combo tfTipoPessoa;
	@Component(value = "nome", messageValidate = "Informe o nome")
	private TextField tfNome;
	@Component("nomeImpressao")
	private TextField tfNomeImpressao;
	@Component("cpf")
	private TextField tfCpf;
	@Component("cnpj")
	private TextField tfCnpj;
	@Component("email")
	private TextField tfEmail;
	@Component("fone")
	private TextField tfFone;
	@Component("celular")
	private TextField tfCelular;
	@Component("logradouro")
	private TextField tfLogradouro;
	@Component("numero")
	private TextField tfNumero;
	@Component("complemento")
	private TextField tfComplemento;
	@Component("bairro")
	private TextField tfBairro;
	@Component("idCidade")
	private Combo tfCidade;
	@Component(value = "status", messageValidate = "Informe o status")
	private Combo tfStatus;
	@Component("rg")
	private TextField tfRg;
	@Component("dataNascimento")
	private SQLData tfDataNascimento;
	@Component("inscricaoEstadual")
	private TextField tfInscricaoEstadual;
	@Component("observacao")
	private TextField tfObservacao;

	public FrameCadastroPerfil(Window window, boolean modal) {
		this(null, window, modal, null);
	}

	public FrameCadastroPerfil(Integer idPerfil, Window window, boolean modal) {
		this(idPerfil, window, modal, null);
	}

	/**
	 * Opens the perfil of that id, when given; each save hands the saved perfil to the result.
	 */
	@SuppressWarnings("rawtypes")
	public FrameCadastroPerfil(Integer idPerfil, Window window, boolean modal, IResultConsulta resultConsulta) {
		// The parent constructor has already run initComponents, so resultConsulta is still null
		// there and must not be used in it.
		super(window, modal);
		this.resultConsulta = resultConsulta;
		if (idPerfil != null) {
			Perfil exemplo = new Perfil();
			exemplo.setIdPerfil(idPerfil);
			try {
				// If the look-up fails, the error is shown and no record is set.
				setObjeto(with().findByOnlyPrimaryKey(exemplo, Session.getUsuario()));
			} catch (Exception e) {
				e.printStackTrace();
				MessagesDialog.showException(this, e);
			}
		} else {
			// With no id, shows a blank form with the focus on the type combo.
			refreshCampos();
		}
	}

	@Override
	protected void initComponents() {
		initTelaInfo("Cadastro de Perfil", "Informe os dados da pessoa...", "perfil_40.png");
		// Entries are value,text pairs separated by semicolons. The value part is what getValue
		// returns, as updateCadastroTipoPessoa compares it with FISICA and JURIDICA.
		tfTipoPessoa.setItens("FISICA,FÍSICA;JURIDICA,JURÍDICA");
		tfStatus.setItens("ATIVO,ATIVO;INATIVO,INATIVO");
		// Starts with a blank entry so that no city has to be chosen. A city with id 7,
		// description Centro and uf SP adds 7,Centro - SP;.
		String cidades = " , ;";
		for (Cidade cidade : ManagerFacades.getInstance().finds(new Cidade(), Session.getUsuario())) {
			cidades += cidade.getIdCidade() + "," + cidade.getDescricao() + " - " + cidade.get_uf() + ";";
		}
		tfCidade.setItens(cidades);
		tfNome.setPreferredSize(400, 23);
		tfNomeImpressao.setPreferredSize(400, 23);
		tfLogradouro.setPreferredSize(400, 23);
		tfObservacao.setPreferredSize(500, 23);

		lovLocalizar = new PerfilLov();
		// Only a non-null pick loads a record; clearing the look-up keeps the one on screen.
		lovLocalizar.addPropertyChangeListener("object", e -> {
			if (lovLocalizar.getObject() != null) {
				setObjeto(lovLocalizar.getObject());
			}
		});
		Panel panelLocalizar = new Panel();
		panelLocalizar.add(new Label("Localizar:"), label());
		panelLocalizar.add(lovLocalizar, grid().fill());

		Panel panelDados = new Panel();
		panelDados.add(new Label("Tipo:*"), label().pos(0, 0));
		panelDados.add(tfTipoPessoa, grid().pos(0, 1).west());
		panelDados.add(new Label("Status:*"), label().pos(0, 2));
		panelDados.add(tfStatus, grid().pos(0, 3).west());
		panelDados.add(new Label("Nome:*"), label().pos(1, 0));
		panelDados.add(tfNome, grid().pos(1, 1).width(3).fill());
		panelDados.add(new Label("Nome Impressão:"), label().pos(2, 0));
		panelDados.add(tfNomeImpressao, grid().pos(2, 1).width(3).fill());
		panelDados.add(new Label("CPF:"), label().pos(3, 0));
		panelDados.add(tfCpf, grid().pos(3, 1).fill());
		panelDados.add(new Label("CNPJ:"), label().pos(3, 2));
		panelDados.add(tfCnpj, grid().pos(3, 3).fill());
		panelDados.add(new Label("E-mail:"), label().pos(4, 0));
		panelDados.add(tfEmail, grid().pos(4, 1).width(3).fill());
		panelDados.add(new Label("Telefone:"), label().pos(5, 0));
		panelDados.add(tfFone, grid().pos(5, 1).fill());
		panelDados.add(new Label("Celular:"), label().pos(5, 2));
		panelDados.add(tfCelular, grid().pos(5, 3).fill());
		panelDados.add(new Label("Logradouro:"), label().pos(6, 0));
		panelDados.add(tfLogradouro, grid().pos(6, 1).width(3).fill());
		panelDados.add(new Label("Número:"), label().pos(7, 0));
		panelDados.add(tfNumero, grid().pos(7, 1).fill());
		panelDados.add(new Label("Complemento:"), label().pos(7, 2));
		panelDados.add(tfComplemento, grid().pos(7, 3).fill());
		panelDados.add(new Label("Bairro:"), label().pos(8, 0));
		panelDados.add(tfBairro, grid().pos(8, 1).fill());
		panelDados.add(new Label("Cidade:"), label().pos(8, 2));
		panelDados.add(tfCidade, grid().pos(8, 3).fill());

		panelPessoaFisica = new Panel();
		panelPessoaFisica.add(new Label("RG:"), label().pos(0, 0));
		panelPessoaFisica.add(tfRg, grid().pos(0, 1));
		panelPessoaFisica.add(new Label("Data Nascimento:"), label().pos(1, 0));
		panelPessoaFisica.add(tfDataNascimento, grid().pos(1, 1).west());

		panelPessoaJuridica = new Panel();
		panelPessoaJuridica.add(new Label("Inscrição Estadual:"), label().pos(0, 0));
		panelPessoaJuridica.add(tfInscricaoEstadual, grid().pos(0, 1));

		panelOutros = new Panel();
		panelOutros.add(new Label("Observações:"), label().pos(0, 0));
		panelOutros.add(tfObservacao, grid().pos(0, 1).fill());

		// habilitarAba finds each tab by its panel, so the order here can change freely.
		jTabbedPane1 = new JTabbedPane();
		jTabbedPane1.addTab("Dados", panelDados);
		jTabbedPane1.addTab("Pessoa Física", panelPessoaFisica);
		jTabbedPane1.addTab("Pessoa Jurídica", panelPessoaJuridica);
		jTabbedPane1.addTab("Outros", panelOutros);
		panelCenter.add(panelLocalizar, BorderLayout.NORTH);
		panelCenter.add(jTabbedPane1, BorderLayout.CENTER);
		// Changing the type updates the tabs at once; a loaded record gets the same update through
		// refreshCampos.
		tfTipoPessoa.addActionListener(e -> updateCadastroTipoPessoa());
	}

	/**
	 * The physical-person tab is enabled for FISICA, the legal-person one for JURIDICA.
	 */
	public void updateCadastroTipoPessoa() {
		// Any other value, including null, disables both tabs.
		habilitarAba(panelPessoaFisica, "FISICA".equals(tfTipoPessoa.getValue()));
		habilitarAba(panelPessoaJuridica, "JURIDICA".equals(tfTipoPessoa.getValue()));
	}

	private void habilitarAba(Panel aba, boolean habilitada) {
		int indice = jTabbedPane1.indexOfComponent(aba);
		// indexOfComponent gives -1 for a panel that is not a tab, and such a panel is ignored.
		if (indice >= 0) {
			jTabbedPane1.setEnabledAt(indice, habilitada);
		}
	}

	@Override
	public void refreshCampos() {
		super.refreshCampos();
		// Runs after the fields are refreshed, so the tabs follow the loaded record's type.
		updateCadastroTipoPessoa();
	}

	@Override
	public Object newInstanceObject() {
		Perfil novo = new Perfil();
		// A new perfil belongs to the client of the session's organisation, so a user must be
		// logged in.
		novo.setIdCliente(Session.getOrganizacao().getIdCliente());
		return novo;
	}

	@Override
	public Perfil getObjeto() {
		return perfil;
	}

	@Override
	public void setObjeto(Object objeto) {
		// An object that is not a Perfil throws ClassCastException here; null returns the form to
		// the new-record state.
		perfil = (Perfil) objeto;
		refreshCampos();
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean insertOrUpdate() {
		// The parent save stores the perfil returned by the manager through setObjeto, so
		// resultConsulta receives the saved record.
		boolean salvo = super.insertOrUpdate();
		if (salvo && resultConsulta != null) {
			resultConsulta.resultConsulta(perfil);
		}
		return salvo;
	}

	@Override
	public java.awt.Component getComponentFocusInsertState() {
		// A new record starts at the type, which decides which tabs are enabled.
		return tfTipoPessoa;
	}

	@Override
	public java.awt.Component getComponentFocusNormalState() {
		// A loaded record starts at the name.
		return tfNome;
	}
}
