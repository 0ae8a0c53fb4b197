/*
 * Builds the main navigation of the truck-management application on top of MenuPrincipalOffice:
 * the start menu, four ribbon bars grouped into bands, and the report list. Each entry pairs a
 * label, a mnemonic letter, an icon file and the frame or action class it opens. Ribbons created
 * with a null class act as drop-down buttons, and their menu items carry the classes instead. The
 * inherited toolBar field is reassigned to each new ribbon bar in turn, and the other construction
 * methods set a flag or reset report categories before handing off to the base class.
 */
package truck.manager.gui.menu.principal;

import base.gui.FrameAlterarSenha;
import base.gui.FrameSelectOrganizacao;
import base.gui.actions.AtualizarSistemaAction;
import base.gui.actions.LogoffAction;
import base.gui.actions.SairSistemaAction;
import base.gui.cadastros.basicos.FrameCadastroCidade;
import base.gui.cadastros.basicos.FrameCadastroCor;
import base.gui.cadastros.basicos.FrameCadastroEstado;
import base.gui.cadastros.basicos.FrameCadastroFuncionario;
import base.gui.cadastros.basicos.FrameCadastroNacionalidade;
import base.gui.cadastros.basicos.FrameCadastroNecessidadeEspecial;
import base.gui.cadastros.basicos.FrameCadastroPais;
import base.gui.cadastros.basicos.FrameCadastroReligiao;
import base.gui.cadastros.permissoes.FrameCadastroCliente;
import base.gui.cadastros.permissoes.FrameCadastroGrupoUsuarioNovo;
import base.gui.cadastros.permissoes.FrameCadastroOrganizacao;
import base.gui.cadastros.permissoes.FrameCadastroPermissao;
import base.gui.cadastros.permissoes.FrameCadastroUsuario;
import base.gui.principal.office.FramePrincipalOffice;
import base.gui.principal.office.MenuPrincipalOffice;
import base.gui.principal.office.OfficeMenu;
import base.gui.principal.office.RibbonButton;

import director.gui.reports.financeiro.FrameReportsLivroCaixaGeral;

import financeiro.gui.cadastros.FrameCadastroBanco;
import financeiro.gui.cadastros.FrameCadastroCentroCustoControle;
import financeiro.gui.cadastros.FrameCadastroConvenio;
import financeiro.gui.cadastros.FrameCadastroDesconto;
import financeiro.gui.cadastros.FrameCadastroEncargo;
import financeiro.gui.cadastros.FrameCadastroFechamentoCaixaConta;
import financeiro.gui.cadastros.FrameCadastroFinanceiroPagador;
import financeiro.gui.cadastros.FrameCadastroInstrucaoBancaria;
import financeiro.gui.cadastros.FrameCadastroMetodoRecebimento;
import financeiro.gui.cadastros.FrameCadastroPlanoContaControle;
import financeiro.gui.cadastros.FrameCadastroRecebimentoBoletoPadrao;
import financeiro.gui.cadastros.FrameCadastroRetornoBancario;
import financeiro.gui.cadastros.FrameCadastroServico;
import financeiro.gui.cadastros.FrameCadastroTipoRecebimento;
import financeiro.gui.cadastros.FrameControleTransferencia;
import financeiro.gui.cadastros.FrameUsuarioAgenciaConta;
import financeiro.gui.cadastros.config.FrameCadastroConfiguracaoFinanceiro;
import financeiro.gui.pesquisa.FramePesquisaCheque;
import financeiro.gui.reports.financeiro.FrameReportsDespesasCentroCusto;
import financeiro.gui.reports.financeiro.FrameReportsDespesasFuncionarioSetor;
import financeiro.gui.reports.financeiro.FrameReportsDrePlanoContaCentroCusto;
import financeiro.gui.reports.financeiro.FrameReportsReceitasCentroCusto;

import java.awt.Window;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import truck.manager.gui.cadastro.FrameCadastroContaPagar2;
import truck.manager.gui.cadastro.FrameCadastroContaReceberTruck;
import truck.manager.gui.cadastro.FrameCadastroGerarMensalidadeProprietario;
import truck.manager.gui.cadastro.FrameCadastroRemessaTruck;
import truck.manager.gui.cadastro.FrameCadastroVeiculo;
import truck.manager.gui.pesquisa.FramePesquisaTransacoesTruck;
import truck.manager.gui.pesquisa.FramePesquisaVeiculo;
import truck.manager.gui.reports.FrameReportsClientesProprietarios;
import truck.manager.gui.reports.FrameReportsRelacaoVeiculos;

public class MenuOfficeTruckerManager extends MenuPrincipalOffice {

    @Override
    public void constructMenuButtonOffice(FramePrincipalOffice owner) {
        // If the owner has no office menu, nothing below runs: no start entries, no ribbon bars
        // and no finishConstruct call.
        OfficeMenu omenu = owner.getOfficeMenu();
        if (omenu != null) {
            // The start menu gets four entries in this order: switch organization, update, log off
            // and exit. The third argument is null for each, and the last one is an action class
            // rather than a frame.
            omenu.getMenuStart().add(new MenuItemPrincipal(this, owner, "Trocar de Organização", "T", null, "troca_org.png", FrameSelectOrganizacao.class));
            omenu.getMenuStart().add(new MenuItemPrincipal(this, owner, "Atualizar", "A", null, "refresh_30.png", AtualizarSistemaAction.class));
            omenu.getMenuStart().add(new MenuItemPrincipal(this, owner, "Logoff", "L", null, "logoff_30.png", LogoffAction.class));
            omenu.getMenuStart().add(new MenuItemPrincipal(this, owner, "Sair", "S", null, "sair_30.png", SairSistemaAction.class));

            // From here toolBar points at the Controle bar, and every addBand, addRibbon and
            // addSeparator up to the next addRibbonBar lands on it.
            toolBar = omenu.addRibbonBar("Controle");
            toolBar.addBand("Cadastros");

            // Passing null as the class makes this ribbon a container. The returned RibbonButton
            // is kept so the four basic registers can be attached beneath it; their icon argument
            // is an empty string.
            RibbonButton button = toolBar.addRibbon(owner, "Cadastros", "C", "config_cadastro_30.png", null);
            button.addMenuItem(owner, "Nacionalidade", "N", "", FrameCadastroNacionalidade.class);
            button.addMenuItem(owner, "Necessidade Especial", "E", "", FrameCadastroNecessidadeEspecial.class);
            button.addMenuItem(owner, "Religião", "R", "", FrameCadastroReligiao.class);
            button.addMenuItem(owner, "Cor/Raça", "C", "", FrameCadastroCor.class);

            // Reassigning button leaves the Cadastros drop-down as already built, and the
            // following addMenuItem calls go to Locais. These items pass null for the icon instead
            // of an empty string.
            button = toolBar.addRibbon(owner, "Locais", "L", "local_30.png", null);
            button.addMenuItem(owner, "Cidade", "C", null, FrameCadastroCidade.class);
            button.addMenuItem(owner, "Estado", "E", null, FrameCadastroEstado.class);
            button.addMenuItem(owner, "País", "P", null, FrameCadastroPais.class);
            toolBar.addSeparator();
            
            toolBar.addBand("Veículos");
            
            // Ribbons given a class open that frame directly, with no drop-down. The vehicle
            // ribbon covers both vehicles and their owners.
            toolBar.addRibbon(owner, "Veículos e <br>Proprietários", "V", "veiculo_30.png", FrameCadastroVeiculo.class);
            toolBar.addRibbon(owner, "Funcionário", "F", "funcionario_40.png", FrameCadastroFuncionario.class);
            toolBar.addRibbon(owner, "Consulta<br>Veículos", "C", "pesquisa_veiculo_30.png", FramePesquisaVeiculo.class);
            toolBar.addSeparator();
            
            toolBar.addBand("Financeiro");
            
            // The Financeiro band is split by separators into three groups. The first is payables,
            // receivables, financial control, individual finance and parcel generation. The second
            // is bank return and remittance. The third is cash, cheques, transfers and boleto
            // lookup.
            toolBar.addRibbon(owner, "Conta a <br>Pagar", "P", "conta_pagar_40.png", FrameCadastroContaPagar2.class);
            toolBar.addRibbon(owner, "Conta a <br>Receber", "R", "conta_receber_40.png", FrameCadastroContaReceberTruck.class);
            toolBar.addRibbon(owner, "Controle <br>Financeiro", "C", "financial_30.png", FramePesquisaTransacoesTruck.class);
            toolBar.addRibbon(owner, "Financeiro <br>Individual", "F", "financeiro_30.png", FrameCadastroFinanceiroPagador.class);
            toolBar.addRibbon(owner, "Geração de <br>Parcelas", "G", "gerar_parcelas_30.png", FrameCadastroGerarMensalidadeProprietario.class);
            toolBar.addSeparator();
            
            toolBar.addRibbon(owner, "Retorno <br>Bancário", "R", "retorno_bancario_30.png", FrameCadastroRetornoBancario.class);
            toolBar.addRibbon(owner, "Remessa <br>Bancária", "e", "remessa_30.png", FrameCadastroRemessaTruck.class);
            toolBar.addSeparator();
            
            toolBar.addRibbon(owner, "Caixa", "C", "caixa_40.png", FrameCadastroFechamentoCaixaConta.class);
            toolBar.addRibbon(owner, "Cheques", "h", "cheque_40.png", FramePesquisaCheque.class);
            toolBar.addRibbon(owner, "Tranferências", "r", "transferencia_40.png", FrameControleTransferencia.class);
            toolBar.addRibbon(owner, "Consulta<br>Boleto", "B", "cedente_30.png", FrameCadastroRecebimentoBoletoPadrao.class);

            // The second bar starts here; toolBar now refers to it, so the Controle bar takes no
            // further entries.
            toolBar = omenu.addRibbonBar("Configurações e Cadastros");
            
            toolBar.addBand("Configurações");
            
            toolBar.addRibbon(owner, "Financeiras Gerais", "F", "config1_40.png", FrameCadastroConfiguracaoFinanceiro.class);
            toolBar.addSeparator();

            // The password change ribbon sits alone between separators, apart from the financial
            // settings and registers.
            toolBar.addRibbon(owner, "Alterar Minha<br>Senha", "S", "alterar_senha_30.png", FrameAlterarSenha.class);
            toolBar.addSeparator();
            
            // This is another drop-down, holding the financial registers. Some items pass an icon
            // file name and others an empty string.
            button = toolBar.addRibbon(owner, "Cad. Financeiros", "C", "config_cadastro_30.png", null);
            button.addMenuItem(owner, "Encargo", "E", "encargos_20.png", FrameCadastroEncargo.class);
            button.addMenuItem(owner, "Desconto", "D", "descontos_20.png", FrameCadastroDesconto.class);
            button.addMenuItem(owner, "Convênio", "C", "convenio_20.png", FrameCadastroConvenio.class);
            button.addMenuItem(owner, "Tipo de Recebimento", "i", "tipo_recebimento_20.png", FrameCadastroTipoRecebimento.class);
            button.addMenuItem(owner, "Produto/Serviço", "P", "", FrameCadastroServico.class);
            button.addMenuItem(owner, "Instrução Bancária", "I", "", FrameCadastroInstrucaoBancaria.class);

            // These single-class ribbons follow the drop-down on the same band and cover account
            // access, cost centres, account plans, accounts and cedents.
            toolBar.addRibbon(owner, "Contr. Acesso <br>Conta/Caixa", "L", "usuario_conta_30.png", FrameUsuarioAgenciaConta.class);
            toolBar.addRibbon(owner, "Centros de <br>Custo", "n", "centro_custo_30.png", FrameCadastroCentroCustoControle.class);
            toolBar.addRibbon(owner, "Planos de <br>Conta", "P", "plano_conta_30.png", FrameCadastroPlanoContaControle.class);
            toolBar.addRibbon(owner, "Contas e<br>Caixas", "C", "bank_30.png", FrameCadastroBanco.class);
            toolBar.addRibbon(owner, "Cedente", "C", "cedente_30.png", FrameCadastroMetodoRecebimento.class);

            // The security bar is split by separators into three groups: client and organization,
            // then user group and user, then permission control.
            toolBar = omenu.addRibbonBar("Segurança");

            toolBar.addBand("Segurança");

            toolBar.addRibbon(owner, "Clientes do <br>Sistema", "C", "cliente_sistema_40.png", FrameCadastroCliente.class);
            toolBar.addRibbon(owner, "Organização", "O", "organizacao_40.png", FrameCadastroOrganizacao.class);

            toolBar.addSeparator();

            toolBar.addRibbon(owner, "Grupo Usuário", "G", "grupo_usuario_40.png", FrameCadastroGrupoUsuarioNovo.class);
            toolBar.addRibbon(owner, "Usuário", "U", "usuario_40.png", FrameCadastroUsuario.class);

            toolBar.addSeparator();

            toolBar.addRibbon(owner, "Controle de <br>Permissões", "P", "permissoes_30.png", FrameCadastroPermissao.class);

            // The last bar holds the reports band: the general cash book plus two truck-specific
            // reports on owners and vehicles.
            toolBar = omenu.addRibbonBar("Relatórios");

            toolBar.addBand("Relatórios");
            toolBar.addRibbon(owner, "Livro Caixa <br>Geral", "L", "fechamento_caixa_30.png", FrameReportsLivroCaixaGeral.class);
            toolBar.addRibbon(owner, "Clientes<br>Proprietários", "C", "cliente_sistema_40.png", FrameReportsClientesProprietarios.class);
            toolBar.addRibbon(owner, "Relação de<br>Veículos", "V", "pesquisa_veiculo_30.png", FrameReportsRelacaoVeiculos.class);
            // finishConstruct runs only after all four bars are filled, closing the build of the
            // office menu.
            omenu.finishConstruct();
        }
    }

    @Override
    public void constructMenuPrincipal(Window owner, JMenuBar menuBar) {
        // The flag is set before delegating so that the inherited menu construction runs with it
        // already true; setting it afterwards would not affect this build.
        separatorMenu = true;
        super.constructMenuPrincipal(owner, menuBar);
    }

    @Override
    public void constructMenuButton(Window owner, JToolBar toolBar) {
        // Only delegates, so the toolbar is built exactly as the base class builds it.
        super.constructMenuButton(owner, toolBar);
    }

    @Override
    public void constructMenuReports(Window owner) {
        // Clearing the categories first means a repeated call starts from empty rather than adding
        // to what an earlier call left. Then the base reports and the four below are added again.
        categoriasReports.clear();
        super.constructMenuReports(owner);
        // The four financial reports share the category "Financeiro" and get the codes F01 to F04.
        // The third argument is an empty string for each, and each report is tied to the same
        // owner window.
        String categoria = "Financeiro";
        addReport(categoria, "DRE Plano de Conta/Centro de Custo", "", "F01", FrameReportsDrePlanoContaCentroCusto.class, owner);
        addReport(categoria, "Receitas por Centro de Custo", "", "F02", FrameReportsReceitasCentroCusto.class, owner);
        addReport(categoria, "Despesas por Centro de Custo", "", "F03", FrameReportsDespesasCentroCusto.class, owner);
        addReport(categoria, "Despesas Departamento Pessoal/Setor", "", "F04", FrameReportsDespesasFuncionarioSetor.class, owner);
    }

}
