/*
 * Persistence bean bound to tb_cliente_servidor_agenda_atualizacao, declaring nothing beyond Base.
 */
package director.persistencia.tables.basicos.servidor;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_cliente_servidor_agenda_atualizacao")
public class ClienteServidorAgendaAtualizacao extends Base {
}
