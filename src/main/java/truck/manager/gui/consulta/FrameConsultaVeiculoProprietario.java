/*
 * Shows in a dialog the vehicles that belong to one given owner profile. Each constructor stores
 * the profile and then starts the search at once. getQuery turns the profile into a filter on
 * v.id_perfil, and the free-text search controls are hidden. So the rows shown depend only on the
 * profile passed in.
 */
package truck.manager.gui.consulta;

import base.gui.annotation.Permissao;
import base.gui.pesquisa.FramePesquisaDialog;
import base.persistencia.tables.perfil.Perfil;

import java.awt.Window;
import java.util.ArrayList;

import jdaap.gui.components.table.CellConfig;
import jdaap.gui.consulta.IResultConsulta;

import truck.manager.persistencia.tables.Veiculo;

@Permissao(type = "FORM", value = "perfil.consulta")
public class FrameConsultaVeiculoProprietario extends FramePesquisaDialog {

    private Perfil perfil;
    
    /**
     * perfil is assigned before pesquisar runs because getQuery reads it; anything run during the
     * super call still sees perfil as null.
     */
    public FrameConsultaVeiculoProprietario(Window parent, boolean modal, Perfil perfil) {
        super(parent, modal);
        this.perfil = perfil;
        framePesquisa.pesquisar();
    }

    public FrameConsultaVeiculoProprietario(Window parent, boolean modal, IResultConsulta resultConsulta, Perfil perfil) {
        super(parent, modal, resultConsulta);
        this.perfil = perfil;
        framePesquisa.pesquisar();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        
        // Hiding the text field and the search button leaves the user no way to change the filter
        // from inside the dialog.
        framePesquisa.getTfSearch().setVisible(false);
        framePesquisa.getBtBuscar().setVisible(false);
    }
    
    @Override
    protected String getTitulo() {
        return "Consulta Veiculo - Proprietário";
    }

    @Override
    public ArrayList<CellConfig> getColumnsConfig() {
        ArrayList<CellConfig> columns = new ArrayList<>();
        columns.add(new CellConfig("Código", "idVeiculo", 60));
        columns.add(new CellConfig("Placa", "placa", 100));
        columns.add(new CellConfig("Modelo", "modeloVeiculo", 100));
        columns.add(new CellConfig("Ano Modelo", "anoModelo", 100));
        columns.add(new CellConfig("Tipo", "tipo", 100));
        return columns;
    }

    @Override
    public boolean isConsultarDefault() {
        // Returns false, while both constructors trigger pesquisar themselves once perfil is set.
        return false;
    }

    @Override
    protected String getQuery() {
        // For a profile with id 12 the select ends with " and v.id_perfil = 12 ". Without a
        // profile the method yields null instead of a select.
        String query = new Veiculo().toSelect();
        
        if (perfil != null) {
            query += " and v.id_perfil = " + perfil.getIdPerfil() + " ";
            return query;
        }
        else
            return null;
    }

    @Override
    protected String getWhere() {
        // Empty because the owner filter is already part of the query itself.
        return "";
    }
    
    @Override
    protected Integer getLimit() {
        return null;
    }

    @Override
    protected Class getClasse() {
        return Veiculo.class;
    }

    @Override
    protected String getOrderByDefault() {
        return " order by v.modelo_veiculo ";
    }

    @Override
    protected String[] getFieldsSearch() {
        return new String[]{"id_veiculo", "modelo_veiculo"};
    }
    
}
