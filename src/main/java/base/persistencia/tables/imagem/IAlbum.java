/*
 * Album with an id, a description and a replaceable list of ImagemPerfil.
 */
package base.persistencia.tables.imagem;

import java.util.ArrayList;

public interface IAlbum {
	Integer getIdAlbum();

	String getDescricao();

	ArrayList<ImagemPerfil> getImagens();

	void setImagens(ArrayList<ImagemPerfil> imagens);
}
