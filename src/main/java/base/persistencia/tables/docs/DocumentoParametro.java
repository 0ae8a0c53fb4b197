/*
 * Bean mapped to table tb_documento_parametro; it declares no fields here.
 */
package base.persistencia.tables.docs;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_documento_parametro")
public class DocumentoParametro extends Base {
}
