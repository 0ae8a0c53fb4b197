package org.jboleto.remessa;

import java.io.Serializable;

/**
 * Stand-in for the remittance settings class of the jboleto library, which no registry serves.
 * It holds what the program's remittance generators read: the file name, its sequence number, the
 * assignor's name and the occurrence code of a change remittance.
 */
public class Remessa implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String fileName;
	private int sequencial;
	private String nomeCedente;
	private String codigoOcorrenciaAlteracao;

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public int getSequencial()
	{
		return sequencial;
	}

	public void setSequencial(int sequencial)
	{
		this.sequencial = sequencial;
	}

	public String getNomeCedente()
	{
		return nomeCedente;
	}

	public void setNomeCedente(String nomeCedente)
	{
		this.nomeCedente = nomeCedente;
	}

	public String getCodigoOcorrenciaAlteracao()
	{
		return codigoOcorrenciaAlteracao;
	}

	public void setCodigoOcorrenciaAlteracao(String codigoOcorrenciaAlteracao)
	{
		this.codigoOcorrenciaAlteracao = codigoOcorrenciaAlteracao;
	}
}
