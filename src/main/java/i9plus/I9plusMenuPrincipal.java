/*
 * Builds the client's main menus on top of MenuPrincipalOffice. The office-style path fills the
 * start menu with organization switch, update, logoff and exit entries. It then creates four
 * ribbon bars in order (Controle, Configurações e Cadastros, Segurança and Relatórios), whose
 * buttons open a frame or action class, some grouped under drop-down buttons. The classic menu and
 * toolbar paths defer to the superclass, the menu one after switching separatorMenu on. The
 * reports menu is rebuilt from the superclass entries plus four financial reports.
 */
package i9plus;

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
import base.gui.cadastros.bi.FrameCadastroBIRotinasProcessamento;
import base.gui.cadastros.bi.FrameControleQueryAPIIntegracao;
import base.gui.cadastros.perfil.FrameCadastroPerfil;
import base.gui.cadastros.permissoes.FrameCadastroCliente;
import base.gui.cadastros.permissoes.FrameCadastroGrupoUsuarioNovo;
import base.gui.cadastros.permissoes.FrameCadastroOrganizacao;
import base.gui.cadastros.permissoes.FrameCadastroPermissao;
import base.gui.cadastros.permissoes.FrameCadastroUsuario;
import base.gui.cadastros.rest.FrameCadastroRestControleAcesso;
import base.gui.cadastros.rest.FrameCadastroRestToken;
import base.gui.pesquisa.rest.FramePesquisaRestLog;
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
import financeiro.gui.cadastros.FrameCadastroGerarParcelas;
import financeiro.gui.cadastros.FrameCadastroInstrucaoBancaria;
import financeiro.gui.cadastros.FrameCadastroMetodoRecebimento;
import financeiro.gui.cadastros.FrameCadastroPlanoContaControle;
import financeiro.gui.cadastros.FrameCadastroRateioControle;
import financeiro.gui.cadastros.FrameCadastroRecebimentoBoletoPadrao;
import financeiro.gui.cadastros.FrameCadastroRemessaBoleto;
import financeiro.gui.cadastros.FrameCadastroRetornoBancario;
import financeiro.gui.cadastros.FrameCadastroServico;
import financeiro.gui.cadastros.FrameCadastroTipoRecebimento;
import financeiro.gui.cadastros.FrameControleTransferencia;
import financeiro.gui.cadastros.FrameUsuarioAgenciaConta;
import financeiro.gui.cadastros.config.FrameCadastroConfiguracaoFinanceiro;
import financeiro.gui.cadastros.dre.FrameCadastroGrupoContas;
import financeiro.gui.graficos.FrameGraficoFaturamento;
import financeiro.gui.graficos.FrameGraficoFluxoCaixaProjetado;
import financeiro.gui.graficos.FrameGraficoLucratividade;
import financeiro.gui.graficos.FrameGraficoReceitasDespesasMensal;
import financeiro.gui.pesquisa.FramePesquisaCheque;
import financeiro.gui.pesquisa.FramePesquisaTransacao;
import financeiro.gui.reports.financeiro.FrameReportsDespesasCentroCusto;
import financeiro.gui.reports.financeiro.FrameReportsDespesasFuncionarioSetor;
import financeiro.gui.reports.financeiro.FrameReportsDrePlanoContaCentroCusto;
import financeiro.gui.reports.financeiro.FrameReportsReceitasCentroCusto;

import java.awt.Window;

import javax.swing.JMenuBar;
import javax.swing.JToolBar;

import truck.manager.gui.cadastro.FrameCadastroContaPagar2;
import truck.manager.gui.cadastro.FrameCadastroContaReceberTruck;

public class I9plusMenuPrincipal extends MenuPrincipalOffice {
      
    public void constructMenuButtonOffice ( FramePrincipalOffice owner )
    {
        OfficeMenu omenu = owner.getOfficeMenu();
        // When getOfficeMenu returns null the method returns with nothing built, so no entry is
        // added anywhere.
        if (omenu!=null)
        {
            //menu iniciar
            omenu.getMenuStart().add( new MenuItemPrincipal(this, owner, "Trocar de Organização", "T", null, "troca_org.png", FrameSelectOrganizacao.class) );
            // Start-menu items take the menu itself, the owner, a label, a single-letter string, a
            // null fifth argument, an icon and a class. The class is either a frame
            // (FrameSelectOrganizacao above) or an action (update, logoff, exit).
            omenu.getMenuStart().add( new MenuItemPrincipal(this, owner, "Atualizar", "A", null, "refresh_30.png", AtualizarSistemaAction.class ) );
            omenu.getMenuStart().add( new MenuItemPrincipal(this, owner, "Logoff", "L", null, "logoff_30.png", LogoffAction.class) );
            omenu.getMenuStart().add( new MenuItemPrincipal(this, owner, "Sair", "S", null, "sair_30.png", SairSistemaAction.class) ); 

            //menu tabulações
            toolBar = omenu.addRibbonBar( "Controle" );
            // The toolBar field is not declared in this class, so it comes from the superclass. It
            // points at the bar most recently returned by addRibbonBar, which is why each bar's
            // ribbons are all added before the next addRibbonBar call reassigns it.
            RibbonButton button = toolBar.addRibbon( owner, "Cadastros", "C", "config_cadastro_30.png", null ); 
                // This ribbon gets null instead of a frame class. The RibbonButton it returns is
                // kept so the basic registers below can be hung beneath it as menu items.
                button.addMenuItem( owner, "Funcionário", "F", "funcionario_40.png", FrameCadastroFuncionario.class );
                button.addMenuItem( owner, "Nacionalidade", "N", "", FrameCadastroNacionalidade.class );
                button.addMenuItem( owner, "Necessidade Especial", "E", "", FrameCadastroNecessidadeEspecial.class );
                button.addMenuItem( owner, "Religião", "R", "", FrameCadastroReligiao.class );
                button.addMenuItem( owner, "Cor/Raça", "C", "", FrameCadastroCor.class ); 
                button.addMenuItem( owner, "Cidade", "C", null, FrameCadastroCidade.class );
                button.addMenuItem( owner, "Estado", "E", null, FrameCadastroEstado.class );
                button.addMenuItem( owner, "País", "P", null, FrameCadastroPais.class );
            // Separators split the Controle bar into groups: basic registers, profile, payables
            // and receivables, bank files, cash and transfers, and charts.
            toolBar.addSeparator(); 
            toolBar.addRibbon( owner, "Perfil", "P", "perfil_40.png", FrameCadastroPerfil.class );
            toolBar.addSeparator(); 
            
            // Each addRibbon call passes the owner, the label, a single-letter string, an icon
            // file name and the class to open.
            toolBar.addRibbon( owner, "Conta a <br>Pagar", "P", "conta_pagar_40.png", FrameCadastroContaPagar2.class );
            toolBar.addRibbon( owner, "Conta a <br>Receber", "R", "conta_receber_40.png", FrameCadastroContaReceberTruck.class );
            toolBar.addRibbon( owner, "Controle <br>Financeiro", "C", "financial_30.png", FramePesquisaTransacao.class );
            toolBar.addRibbon( owner, "Financeiro <br>Individual", "F", "financeiro_30.png", FrameCadastroFinanceiroPagador.class );
            toolBar.addRibbon( owner, "Geração de <br>Parcelas", "G", "gerar_parcelas_30.png", FrameCadastroGerarParcelas.class );  
            toolBar.addSeparator();             

            // Bank return and remittance processing form their own group between two separators.
            toolBar.addRibbon( owner, "Retorno <br>Bancário", "R", "retorno_bancario_30.png", FrameCadastroRetornoBancario.class ); 
            toolBar.addRibbon( owner, "Remessa <br>Bancária", "e", "remessa_30.png", FrameCadastroRemessaBoleto.class ); 
            toolBar.addSeparator();
            
            // Cash closing, cheques and transfers form the next group of the Controle bar.
            toolBar.addRibbon( owner, "Caixa", "C", "caixa_40.png", FrameCadastroFechamentoCaixaConta.class ); 
            toolBar.addRibbon( owner, "Cheques", "h", "cheque_40.png", FramePesquisaCheque.class ); 
            toolBar.addRibbon( owner, "Tranferências", "r", "transferencia_40.png", FrameControleTransferencia.class ); 
            toolBar.addSeparator();
                       
            // The four chart ribbons close the Controle bar; nothing more reaches it once the next
            // addRibbonBar call reassigns toolBar.
            toolBar.addRibbon( owner, "Fluxo de Caixa <br>Projetado", "G", "chart_caixa_projetado_30.png", FrameGraficoFluxoCaixaProjetado.class );
            toolBar.addRibbon( owner, "Receitas x<br>Despesas", "R", "chart_receitas_despesas_30.png", FrameGraficoReceitasDespesasMensal.class );
            toolBar.addRibbon( owner, "Lucro Líquido<br>Mensal", "L", "lucratividade_30.png", FrameGraficoLucratividade.class );
            toolBar.addRibbon( owner, "Faturamento<br>Mensal", "F", "faturamento_30.png", FrameGraficoFaturamento.class );   
                
            // On the second bar, the general financial settings and the password change each stand
            // alone between separators, followed by the financial registers.
            toolBar = omenu.addRibbonBar( "Configurações e Cadastros" );

            toolBar.addRibbon( owner, "Financeiras Gerais", "F", "config1_40.png", FrameCadastroConfiguracaoFinanceiro.class );
            toolBar.addSeparator();
            toolBar.addRibbon( owner, "Alterar Minha<br>Senha", "S", "alterar_senha_30.png", base.gui.FrameAlterarSenha.class );
            toolBar.addSeparator();      
            
            // Reuses the button variable for a second drop-down. The earlier Cadastros button was
            // created through the first bar's addRibbon, so only the local reference is replaced.
            button = toolBar.addRibbon( owner, "Cad. Financeiros", "C", "config_cadastro_30.png", null );     
                button.addMenuItem( owner, "Encargo", "E", "encargos_20.png", FrameCadastroEncargo.class );
                button.addMenuItem( owner, "Desconto", "D", "descontos_20.png", FrameCadastroDesconto.class ); 
                button.addMenuItem( owner, "Convênio", "C", "convenio_20.png", FrameCadastroConvenio.class ); 
                button.addMenuItem( owner, "Tipo de Recebimento", "i", "tipo_recebimento_20.png", FrameCadastroTipoRecebimento.class ); 
                button.addMenuItem( owner, "Produto/Serviço", "P", "", FrameCadastroServico.class );
                button.addMenuItem( owner, "Instrução Bancária", "I", "", FrameCadastroInstrucaoBancaria.class );  
                
            // The remaining ribbons on this bar each open one frame directly; Cedente and Consulta
            // Boleto share the same icon file.
            toolBar.addRibbon( owner, "Contr. Acesso <br>Conta/Caixa", "L", "usuario_conta_30.png", FrameUsuarioAgenciaConta.class );
            toolBar.addRibbon( owner, "Centros de <br>Custo", "n", "centro_custo_30.png", FrameCadastroCentroCustoControle.class ); 
            toolBar.addRibbon( owner, "Planos de <br>Conta", "P", "plano_conta_30.png", FrameCadastroPlanoContaControle.class ); 
            toolBar.addRibbon( owner, "Rateios", "R", "rateio_30.png", FrameCadastroRateioControle.class ); 
            toolBar.addRibbon( owner, "Grupos de <br>Contas", "r", "grupo_contas_30.png", FrameCadastroGrupoContas.class ); 
            toolBar.addRibbon( owner, "Contas e<br>Caixas", "C", "bank_30.png", FrameCadastroBanco.class ); 
            toolBar.addRibbon( owner, "Cedente", "C", "cedente_30.png", FrameCadastroMetodoRecebimento.class );
            toolBar.addRibbon( owner, "Consulta<br>Boleto", "B", "cedente_30.png", FrameCadastroRecebimentoBoletoPadrao.class ); 
        
            // The third bar gathers access control: system clients and organizations, user groups
            // and users, permissions, and a drop-down for the REST API.
            toolBar = omenu.addRibbonBar( "Segurança" );
            
            // Clients of the system and organizations come first, separated from the user and
            // group entries.
            toolBar.addRibbon( owner, "Clientes do <br>Sistema", "C", "cliente_sistema_40.png", FrameCadastroCliente.class ); 
            toolBar.addRibbon( owner, "Organização", "O", "organizacao_40.png", FrameCadastroOrganizacao.class ); 
            toolBar.addSeparator();   
            toolBar.addRibbon( owner, "Grupo Usuário", "G", "grupo_usuario_40.png", FrameCadastroGrupoUsuarioNovo.class ); 
            toolBar.addRibbon( owner, "Usuário", "U", "usuario_40.png", FrameCadastroUsuario.class ); 
            toolBar.addSeparator(); 
            toolBar.addRibbon( owner, "Controle de <br>Permissões", "P", "permissoes_30.png", FrameCadastroPermissao.class );
            toolBar.addSeparator();            
            
            // The API Rest drop-down also holds the BI processing routines and integration
            // queries, so in this menu those frames are reached only through this button.
            button = toolBar.addRibbon( owner, "API Rest", "R", "rest_api_20.png", null );   
                button.addMenuItem( owner, "Tokens de Acesso", "T", "rest_api_20.png", FrameCadastroRestToken.class );
                button.addMenuItem( owner, "Controle de Acesso", "P", "rest_controle_acesso_20.png", FrameCadastroRestControleAcesso.class );
                button.addMenuItem( owner, "Logs de Acessos", "L", "", FramePesquisaRestLog.class );  
                button.addMenuItem( owner, "Rotinas Proc", "B", "bi_rotinas_20.png", FrameCadastroBIRotinasProcessamento.class ); 
                button.addMenuItem( owner, "Queries", "Q", "", FrameControleQueryAPIIntegracao.class ); 
                        
            //menu relatorios
            toolBar = omenu.addRibbonBar( "Relatórios" );
            // The Relatórios bar has a single ribbon; the other financial reports are registered
            // in constructMenuReports instead.
            toolBar.addRibbon( owner, "Livro Caixa <br>Geral", "L", "fechamento_caixa_30.png", FrameReportsLivroCaixaGeral.class ); 
        }
    }
    
    @Override
    public void constructMenuPrincipal( Window owner, JMenuBar menuBar )
    {
        // Set before delegating, so the inherited field is already true while the superclass
        // builds the menu bar.
        separatorMenu = true;
        super.constructMenuPrincipal( owner, menuBar);
    }
    
    @Override
    public void constructMenuButton( Window owner, JToolBar toolBar)
    {
        // Adds nothing of its own; the toolbar is built entirely by the superclass.
        super.constructMenuButton( owner, toolBar);
    }

    @Override
    public  void constructMenuReports ( Window owner )
    {
        // Emptied before the superclass adds its reports, so whatever categoriasReports held from
        // an earlier build is dropped before the entries are added again.
        categoriasReports.clear();
        super.constructMenuReports( owner );

        // The four reports go under the Financeiro category and are added after the superclass
        // entries.
        String categoria = "Financeiro";
        // Each call passes the category, the title shown, an empty string, a code from F01 to F04,
        // the report frame class and the owner window.
        addReport( categoria, "DRE Plano de Conta/Centro de Custo", "", "F01", FrameReportsDrePlanoContaCentroCusto.class, owner );    
        addReport( categoria, "Receitas por Centro de Custo", "", "F02",  FrameReportsReceitasCentroCusto.class, owner );  
        addReport( categoria, "Despesas por Centro de Custo", "", "F03", FrameReportsDespesasCentroCusto.class, owner );
        addReport( categoria, "Despesas Departamento Pessoal/Setor", "", "F04",  FrameReportsDespesasFuncionarioSetor.class, owner );  
    }  
}
