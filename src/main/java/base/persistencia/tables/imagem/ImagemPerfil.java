/*
 * Bean mapped to table tb_imagem_perfil; it declares no fields here.
 */
package base.persistencia.tables.imagem;

import swa.persistency.annotation.Table;
import swa.persistency.beans.Base;

@Table("tb_imagem_perfil")
public class ImagemPerfil extends Base {
}
