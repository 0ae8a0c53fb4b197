/*
 * Builds every line in memory and writes the file in one call with the platform's default charset.
 * texto and numero pad each field to its fixed width, which keeps the detail layout positional so
 * getIdTransacao can read the id back from it.
 */
package financeiro.boleto.remessa;

import financeiro.persistencia.tables.BoletoRemessa;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jboleto.remessa.Remessa;

/**
 * Fixed-width remittance: a header (0), one detail line (1) for each boleto and a trailer (9).
 * Detail: id (10), occurrence (2: 01 new, or the change code), payer document (14), payer name
 * (30), due date (ddMMyyyy), value in cents (13) and instructions (80).
 */
public class ArquivoRemessaPadrao extends AbstractArquivoRemessa
{
	@Override
	public void gerarArquivoRemessa(File file, ArrayList<BoletoRemessa> boletos, Remessa remessa, boolean alteracao) throws IOException
	{
		SimpleDateFormat data = new SimpleDateFormat("ddMMyyyy");
		List<String> linhas = new ArrayList<String>();
		// Header: the cedente name in 30 columns, today's date, and the remittance sequence in 6
		// zero-filled digits.
		linhas.add("0" + texto(remessa.getNomeCedente(), 30) + data.format(new Date()) + numero(remessa.getSequencial(), 6));
		long total = 0;
		for (BoletoRemessa boleto : boletos)
		{
			// Rounds to whole cents, so 10.5 becomes 1050; the running total feeds the trailer.
			long centavos = Math.round(boleto.getValorBoleto() * 100);
			total += centavos;
			// The CPF is used when it is present and non-empty, otherwise the CNPJ; a null CNPJ
			// comes out as 14 blanks.
			linhas.add("1" + numero(boleto.getIdTransacao(), 10) + (alteracao ? texto(remessa.getCodigoOcorrenciaAlteracao(), 2) : "01")
					+ texto(boleto.get_cpf() != null && !boleto.get_cpf().isEmpty() ? boleto.get_cpf() : boleto.get_cnpj(), 14)
					+ texto(boleto.get_nome(), 30) + data.format(boleto.getDataVencimento()) + numero(centavos, 13) + texto(boleto.getInstrucao(), 80));
		}
		// Trailer: the boleto count and the summed cents, so two boletos of 10.50 give 000002 and
		// 000000000002100.
		linhas.add("9" + numero(boletos.size(), 6) + numero(total, 15));
		Files.write(file.toPath(), linhas, Charset.defaultCharset());
	}

	@Override
	public Integer getIdTransacao(String linha)
	{
		// Character 0 is the record type and characters 1 to 10 are the zero-filled id, so
		// "10000000042..." yields 42; lines of any other type yield null.
		return linha.startsWith("1") ? Integer.valueOf(linha.substring(1, 11)) : null;
	}

	private static String texto(String valor, int tamanho)
	{
		String s = valor == null ? "" : valor;
		// Left-justifies and pads with spaces, cutting anything longer than tamanho; texto("abc",
		// 5) gives "abc  ".
		return String.format("%-" + tamanho + "s", s.length() > tamanho ? s.substring(0, tamanho) : s);
	}

	private static String numero(long valor, int tamanho)
	{
		// Zero-fills on the left: numero(42, 6) gives 000042.
		return String.format("%0" + tamanho + "d", valor);
	}
}
