/*
 * Starts the server side of the application. It writes the version, update path, login label and
 * window title into the application singletons, and adds package names to the scanner's filter
 * list. It then registers table and class names with the log controller's filters and database-log
 * blacklist, and hands control to ServerMain.main. Everything set before that call is in place
 * when server startup runs, and three blacklist entries are added again once it returns.
 */
package i9plus;

import base.ServerMain;
import base.persistencia.tables.docs.DocumentoParametro;
import base.persistencia.tables.log.LogPerfil;
import base.persistencia.tables.modelo.pesquisa.ModeloPesquisa;
import base.persistencia.tables.reports.ReportsUsuario;
import base.persistencia.tables.rest.RestLog;
import base.server.Application;

import director.persistencia.tables.basicos.servidor.ClienteServidorAgendaAtualizacao;

import jdaap.gui.util.ScannerClass;

import swa.persistency.log.LogController;

public class I9PlusServerMain
{
    /**
     * Public and not final; the client entry point also reads this value for its own version,
     * login label and title.
     */
    public static String VERSION = "1.1.001";
    public static String UPDATE_PATH = "i9plus";
 
    public static void main(String[] args)
    {
        //configurar dados da aplicacao
        Application.getInstance().setVersion(VERSION);
        Application.getInstance().setUpdatePath(UPDATE_PATH);
        base.Application.getInstance().setLabelInfoEmpresaLogin("Financeiro i9Plus " + VERSION);
        Application.getInstance().setVersion(VERSION);
        // The title reads the version back through the getter, so it has to follow a setVersion
        // call to show this release's number.
        base.Application.setSystemTitle("Financeiro i9Plus - " + Application.getInstance().getVersion());

        // Four package prefixes are appended to the list held by the scanner singleton, all before
        // ServerMain.main starts the server.
        ScannerClass.getInstance().filters.add( "jdaap.gui.actions" );
        ScannerClass.getInstance().filters.add( "financeiro.gui.actions" );
        ScannerClass.getInstance().filters.add( "base.gui.actions" );
        ScannerClass.getInstance().filters.add( "director.gui.actions" );
       
        //permissoes que nao serao colocadas nos logs
        LogController.getInstance().getFilters().add("tb_reports_usuario");
        LogController.getInstance().getFilters().add(ReportsUsuario.class.getName());
        LogController.getInstance().getFilters().add("tb_notificacao_sistema");
        LogController.getInstance().getFilters().add("tb_notificacao_usuario");

        //tabelas de controle que nao serao colocadas nos logs
        LogController.getInstance().getFilters().add("tb_controle_servidor_historico");
        LogController.getInstance().getFilters().add("tb_rest_controle_acesso");
        LogController.getInstance().getFilters().add("tb_cliente_servidor_agenda_atualizacao");
        LogController.getInstance().getFilters().add("tb_registro_atividade_usuario");  

        //classes que nao serao logadas no banco
        LogController.getInstance().addBlackListDatabaseLog( RestLog.class );
        LogController.getInstance().addBlackListDatabaseLog( ModeloPesquisa.class );
        LogController.getInstance().addBlackListDatabaseLog( LogPerfil.class );
        LogController.getInstance().addBlackListDatabaseLog( DocumentoParametro.class );

        // Server startup runs here, after every filter and blacklist entry above is registered.
        ServerMain.main(args);
       
        //reaplica a lista negra apos a inicializacao do servidor
        LogController.getInstance().addBlackListDatabaseLog( LogPerfil.class );
        LogController.getInstance().addBlackListDatabaseLog( ClienteServidorAgendaAtualizacao.class );
        LogController.getInstance().addBlackListDatabaseLog( RestLog.class );
    }
}
