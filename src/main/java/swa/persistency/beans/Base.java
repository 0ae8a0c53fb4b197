package swa.persistency.beans;

import java.io.Serializable;

import swa.persistency.annotation.Field;
import swa.persistency.engine.Select;

public class Base implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Integer id_org;

	@Field("id_org")
	public Integer getId_org()
	{
		return id_org;
	}

	public void setId_org(Integer id_org)
	{
		this.id_org = id_org;
	}

	public String toSelect()
	{
		return Select.getSelect(this);
	}

	/**
	 * Takes the organisation from the user when inserting, or when the bean has none yet.
	 */
	public void setDadosBasicos(Base usuario, boolean inserir)
	{
		if (usuario != null && (inserir || id_org == null))
		{
			id_org = usuario.getId_org();
		}
	}
}
