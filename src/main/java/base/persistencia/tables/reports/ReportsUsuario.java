/*
 * Persistence bean bound to tb_reports_usuario, declaring nothing beyond Base.
 */
package base.persistencia.tables.reports;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_reports_usuario")
public class ReportsUsuario extends Base {
}
