/*
 * Holds one permission repository for the program. possuiPermissao checks whether a key is present
 * in it, and setRepository swaps which repository later checks read.
 */
package base.gui.security;

public class SecurityRepositoryController {
	private static final SecurityRepositoryController instance = new SecurityRepositoryController();

	private SecurityRepositoryBase repository = new SecurityRepositoryBase();

	public static SecurityRepositoryController getInstance() {
		return instance;
	}

	public SecurityRepositoryBase getRepository() {
		return repository;
	}

	public void setRepository(SecurityRepositoryBase repository) {
		this.repository = repository;
	}

	public boolean possuiPermissao(String chave) {
		return repository.getRepository().containsKey(chave);
	}
}
