/*
 * Server-side boleto remittance logic. The two validation methods read each boleto's cost-centre
 * split from TransacaoCentroCusto and return one message line per failing boleto.
 * findConfigRemessa derives the next file's settings from the method's stored sequence, and
 * calculaInstrucoesBoletoRemessa builds instruction text from linked encargos and descontos. Both
 * registration methods end in registrar, which updates the boletos and increments the method's
 * sequence within one transaction, so the next findConfigRemessa gives the following number.
 */
package financeiro.manager.impl;

import base.persistencia.tables.permissoes.Usuario;

import financeiro.boleto.remessa.AbstractArquivoRemessa;
import financeiro.manager.BoletoManager;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.Desconto;
import financeiro.persistencia.tables.Encargo;
import financeiro.persistencia.tables.MetodoRecebimento;
import financeiro.persistencia.tables.TransacaoCentroCusto;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jboleto.remessa.Remessa;

import swa.persistency.engine.Comando;
import swa.persistency.engine.Select;
import swa.persistency.exceptions.GenericException;
import swa.persistency.log.LogController;
import swa.persistency.manager.impl.ObjectManagerImpl;

public class BoletoManagerImpl extends ObjectManagerImpl implements BoletoManager
{
	private static final long serialVersionUID = 1L;

	public BoletoManagerImpl() throws RemoteException
	{
	}

	@Override
	public String validaBoletoRateioUnidadeFisica(ArrayList<BoletoRemessa> boletos) throws GenericException
	{
		String mensagem = "";
		for (BoletoRemessa boleto : boletos)
		{
			// A boleto with no split rows yields one line; e.g. two such boletos give two lines,
			// each ending in a newline.
			if (rateio(boleto).isEmpty())
			{
				mensagem += "Boleto " + boleto.getIdTransacao() + " (" + boleto.get_nome() + ") sem rateio de centro de custo.\n";
			}
		}
		return mensagem;
	}

	@Override
	public String validaBoletoRateio100(ArrayList<BoletoRemessa> boletos, String classArquivoRemessa) throws GenericException
	{
		String mensagem = "";
		for (BoletoRemessa boleto : boletos)
		{
			// Percentages are summed as doubles, so the 0.01 tolerance accepts sums like 99.999 or
			// 100.005; an empty split totals 0 and is reported as well.
			double total = 0;
			for (TransacaoCentroCusto tcc : rateio(boleto))
			{
				total += tcc.getPercentual();
			}
			if (Math.abs(total - 100) > 0.01)
			{
				mensagem += "Boleto " + boleto.getIdTransacao() + " (" + boleto.get_nome() + ") com rateio de " + total + "%; a remessa " + classArquivoRemessa + " exige 100%.\n";
			}
		}
		return mensagem;
	}

	private ArrayList<TransacaoCentroCusto> rateio(BoletoRemessa boleto) throws GenericException
	{
		// Looked up separately for each boleto, so both checks run one query per boleto.
		TransacaoCentroCusto exemplo = new TransacaoCentroCusto();
		exemplo.setIdTransacao(boleto.getIdTransacao());
		return findByOthersFields(exemplo, null);
	}

	@Override
	public Remessa findConfigRemessa(MetodoRecebimento mr, Usuario usuario) throws GenericException
	{
		// Reloaded by primary key so that the stored sequence is used rather than the caller's
		// copy.
		MetodoRecebimento atual = findByOnlyPrimaryKey(mr, usuario);
		if (atual == null)
		{
			return null;
		}
		Remessa remessa = new Remessa();
		// Next number is the stored sequence plus one; e.g. stored 41 gives 42 and file name
		// REM000042.REM. A null or non-numeric sequence makes parseInt throw
		// NumberFormatException.
		remessa.setSequencial(Integer.parseInt(atual.get_sequencialRemessa()) + 1);
		remessa.setFileName(String.format("REM%06d.REM", remessa.getSequencial()));
		remessa.setNomeCedente(atual.getDescricao());
		remessa.setCodigoOcorrenciaAlteracao(atual.getCodigoOcorrenciaAlteracao());
		return remessa;
	}

	/**
	 * "Após o vencimento cobrar" each encargo and "Até o vencimento conceder" each desconto, as
	 * their percentage of the boleto's value.
	 */
	@Override
	public ArrayList<BoletoRemessa> calculaInstrucoesBoletoRemessa(ArrayList<BoletoRemessa> boletos, Usuario usuario) throws GenericException
	{
		for (BoletoRemessa boleto : boletos)
		{
			String instrucao = "";
			for (Encargo encargo : vinculados(new Encargo(), "e.id_encargo in (select te.id_encargo from tb_transacao_encargo te where te.id_transacao = ?)", boleto, usuario))
			{
				// Example: a 2% encargo on a 150.00 boleto gives R$ 3.00; %.2f follows the default
				// locale, so the decimal separator depends on it.
				instrucao += String.format("Após o vencimento cobrar %s de R$ %.2f. ", encargo.getDescricao(), boleto.getValorBoleto() * encargo.getPercentual() / 100);
			}
			for (Desconto desconto : vinculados(new Desconto(), "d.id_desconto in (select td.id_desconto from tb_transacao_desconto td where td.id_transacao = ?)", boleto, usuario))
			{
				instrucao += String.format("Até o vencimento conceder %s de R$ %.2f. ", desconto.getDescricao(), boleto.getValorBoleto() * desconto.getPercentual() / 100);
			}
			// Trim drops the trailing space; a boleto with no encargos or descontos gets an empty
			// instruction.
			boleto.setInstrucao(instrucao.trim());
		}
		// The same list is returned, with its boletos changed in place.
		return boletos;
	}

	@SuppressWarnings("unchecked")
	private <T> ArrayList<T> vinculados(T exemplo, String condicao, BoletoRemessa boleto, Usuario usuario) throws GenericException
	{
		ArrayList<Object> parametros = new ArrayList<Object>();
		// The transaction id is appended after the parameters that Select.getSelect put in the
		// list, matching the position of condicao's placeholder at the end of the SQL.
		String sql = Select.getSelect(exemplo, parametros) + " and " + condicao;
		parametros.add(boleto.getIdTransacao());
		return select((Class<T>) exemplo.getClass(), sql, parametros, usuario);
	}

	@Override
	public void registrarBoletosNexxera(ArrayList<BoletoRemessa> boletos, List<String> linhas, MetodoRecebimento mr, Date dataRemessa, Usuario usuario) throws GenericException
	{
		AbstractArquivoRemessa generator;
		try
		{
			// The method's class name must name an AbstractArquivoRemessa subclass with an
			// accessible no-argument constructor; reflection failures are wrapped in
			// GenericException.
			generator = Class.forName(mr.getClassArquivoRemessa()).asSubclass(AbstractArquivoRemessa.class).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new GenericException(e);
		}
		List<Integer> enviados = new ArrayList<Integer>();
		for (String linha : linhas)
		{
			// The generator maps each file line to a transaction id; ids that belong to no boleto
			// in the list simply match nothing below.
			enviados.add(generator.getIdTransacao(linha));
		}
		ArrayList<BoletoRemessa> registrados = new ArrayList<BoletoRemessa>();
		for (BoletoRemessa boleto : boletos)
		{
			// Only boletos whose id appears in the file are registered; List.contains compares by
			// equals, so boxed ids still match.
			if (enviados.contains(boleto.getIdTransacao()))
			{
				registrados.add(boleto);
			}
		}
		// Nexxera registration records no file name and uses the given method's id.
		registrar(registrados, dataRemessa, null, mr.getIdMetodoRecebimento(), usuario);
	}

	@Override
	public void registrarBoletosRemessaBancaria(ArrayList<BoletoRemessa> boletos, Date dataRemessa, String arquivo, Usuario usuario) throws GenericException
	{
		// The method id comes from the first boleto, so the list must not be empty, and every
		// boleto is registered under that method.
		registrar(boletos, dataRemessa, arquivo, boletos.get(0).getIdMetodoRecebimento(), usuario);
	}

	private void registrar(final List<BoletoRemessa> boletos, final Date dataRemessa, final String arquivo, final Integer idMetodoRecebimento, final Usuario usuario) throws GenericException
	{
		// The boleto updates, the sequence increment and the log entry all use transaction t and
		// its connection.
		emTransacao(null, t -> {
			for (BoletoRemessa boleto : boletos)
			{
				boleto.setDataRemessa(dataRemessa);
				// Overwrites each boleto's file name and method, so the values passed in replace
				// whatever the boleto held.
				boleto.setArquivoRemessa(arquivo);
				boleto.setIdMetodoRecebimento(idMetodoRecebimento);
				update(boleto, usuario, t);
			}
			// Incremented in SQL rather than from a value read earlier, so each registration
			// advances the sequence by exactly one, whatever the number of boletos.
			Comando.executar(t.getConnection(), "update tb_metodo_recebimento set sequencial_remessa = sequencial_remessa + 1 where id_metodo_recebimento = ?", Arrays.asList((Object) idMetodoRecebimento));
			// The log entry records a MetodoRecebimento that carries only its id.
			MetodoRecebimento mr = new MetodoRecebimento();
			mr.setIdMetodoRecebimento(idMetodoRecebimento);
			LogController.getInstance().registrar(t.getConnection(), "UPDATE", mr, usuario);
			return null;
		});
	}
}
