/*
 * Bean mapped to table tb_log_perfil; it declares no fields here.
 */
package base.persistencia.tables.log;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_log_perfil")
public class LogPerfil extends Base {
}
