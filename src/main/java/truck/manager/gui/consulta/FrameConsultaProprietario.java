/*
 * Runs a search dialog over Perfil rows that are owners for the logged-in client. The inherited
 * dialog builds its query from the pieces returned by these overrides: a select from Perfil, a
 * filter clause, an order-by, searchable fields and a column layout. The filter keeps only
 * profiles of the session's client that some vehicle points to. Results are sorted by name.
 */
package truck.manager.gui.consulta;

import base.gui.annotation.Permissao;
import base.gui.pesquisa.FramePesquisaDialog;
import base.persistencia.tables.perfil.Perfil;
import base.security.Session;

import java.awt.Window;
import java.util.ArrayList;

import jdaap.gui.components.table.CellConfig;
import jdaap.gui.consulta.IResultConsulta;

@Permissao(type = "FORM", value = "perfil.consulta")
public class FrameConsultaProprietario extends FramePesquisaDialog {

    public FrameConsultaProprietario(Window parent, boolean modal) {
        super(parent, modal);
    }

    public FrameConsultaProprietario(Window parent, boolean modal, IResultConsulta resultConsulta) {
        super(parent, modal, resultConsulta);
    }

    @Override
    protected String getTitulo() {
        return "Consulta Proprietário";
    }

    @Override
    public ArrayList<CellConfig> getColumnsConfig() {
        // Each CellConfig pairs a header, a Perfil property name and a width in that order, giving
        // four columns: code, name, CPF and CNPJ.
        ArrayList<CellConfig> columns = new ArrayList<>();
        columns.add(new CellConfig("Código", "idPerfil", 60));
        columns.add(new CellConfig("Nome", "nome", 250));
        columns.add(new CellConfig("CPF", "cpf", 100));
        columns.add(new CellConfig("CNPJ", "cnpj", 100));
        return columns;
    }

    @Override
    public boolean isConsultarDefault() {
        return false;
    }

    @Override
    protected String getQuery() {
        // The where clause, order-by and search fields below all use the alias p, so they must
        // match the alias this select produces.
        return new Perfil().toSelect();
    }

    @Override
    protected String getWhere() {
        // Both clauses start with " and ", so they extend conditions that come before them rather
        // than opening a where clause. The client id is read from the session's organization; for
        // client 7 the first clause is " and p.id_cliente = 7".
        String where = "";
        where += " and p.id_cliente = " + Session.getOrganizacao().getIdCliente();
        // only profiles that own at least one vehicle
        where += " and p.id_perfil in (select v.id_perfil from tb_veiculo v where v.id_perfil = p.id_perfil) ";
        return where;
    }
    
    @Override
    protected Integer getLimit() {
        return null;
    }

    @Override
    protected Class getClasse() {
        return Perfil.class;
    }

    @Override
    protected String getOrderByDefault() {
        return " order by p.nome ";
    }

    @Override
    protected String[] getFieldsSearch() {
        // E-mail can be searched although it has no column in the grid.
        return new String[]{"p.id_perfil", "p.nome", "p.cpf", "p.cnpj", "p.email"};
    }

    
}
