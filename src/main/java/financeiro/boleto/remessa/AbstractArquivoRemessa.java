package financeiro.boleto.remessa;

import base.util.validate.Validate;

import financeiro.persistencia.tables.BoletoRemessa;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.jboleto.remessa.Remessa;

public abstract class AbstractArquivoRemessa
{
	public boolean validaRemessaRateio()
	{
		return true;
	}

	/**
	 * What the boleto's payer lacks for this file; "" when nothing.
	 */
	public String validaBoleto(BoletoRemessa boleto)
	{
		if (Validate.isNullOrEmpty(boleto.get_nome()))
		{
			return "Boleto " + boleto.getIdTransacao() + ": pagador sem nome.";
		}
		if (Validate.isNullOrEmpty(boleto.get_cpf()) && Validate.isNullOrEmpty(boleto.get_cnpj()))
		{
			return "Boleto " + boleto.getIdTransacao() + ": pagador " + boleto.get_nome() + " sem CPF/CNPJ.";
		}
		return "";
	}

	/**
	 * Writes one detail line for each boleto; a change remittance uses the remessa's change code.
	 */
	public abstract void gerarArquivoRemessa(File file, ArrayList<BoletoRemessa> boletos, Remessa remessa, boolean alteracao) throws IOException;

	/**
	 * The transaction of a detail line of a file this class wrote; null for other lines.
	 */
	public abstract Integer getIdTransacao(String linha);
}
