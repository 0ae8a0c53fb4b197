package base.persistencia.tables.imagem;

import java.util.ArrayList;

/**
 * A record whose images hang off its album id.
 */
public interface IAlbum {
	Integer getIdAlbum();

	String getDescricao();

	ArrayList<ImagemPerfil> getImagens();

	void setImagens(ArrayList<ImagemPerfil> imagens);
}
