/*
 * Bean mapped to table tb_modelo_pesquisa; it declares no fields here.
 */
package base.persistencia.tables.modelo.pesquisa;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_modelo_pesquisa")
public class ModeloPesquisa extends Base {
}
