/*
 * Server side of remittance generation. It loads the generator class named by the receiving
 * method, optionally runs apportionment and boleto checks, then loads the remittance config and
 * recalculates instructions. Next it writes the file to the temp directory and registers the
 * boletos, using one registration path for Nexxera-integrated methods and another for the rest.
 * The written file is returned wrapped in an RMIFile.
 */
package truck.manager.facade.impl;

import base.persistencia.tables.file.RMIFile;
import base.persistencia.tables.permissoes.Usuario;
import base.util.validate.Validate;

import financeiro.boleto.remessa.AbstractArquivoRemessa;
import financeiro.gui.cadastros.FrameCadastroRemessaBoleto;
import financeiro.manager.BoletoManager;
import financeiro.persistencia.tables.BoletoRemessa;
import financeiro.persistencia.tables.MetodoRecebimento;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import jdaap.gui.components.data.DateUtil;

import org.apache.commons.io.FileUtils;
import org.jboleto.remessa.Remessa;

import swa.persistency.exceptions.GenericException;
import swa.persistency.manager.ObjectManagerServerCache;
import swa.persistency.manager.impl.ObjectManagerImpl;

import truck.manager.facade.RemessaTruckManager;

public class RemessaTruckManagerImpl extends ObjectManagerImpl implements RemessaTruckManager
{
	private static final long serialVersionUID = -1891288882672050101L;

	public RemessaTruckManagerImpl() throws RemoteException
	{
	}
	
	
	@Override
	public RMIFile gerarRemessaBancaria(MetodoRecebimento mr, ArrayList<BoletoRemessa> boletos, boolean isRemessaAlteracao, boolean isValidaRemessa, Usuario usuario) throws RemoteException, GenericException
	{
		// BoletoManager comes from the server-side manager cache and does the validation, config
		// lookup and registration.
		BoletoManager bm = ObjectManagerServerCache.getInstance().getInstance(BoletoManager.class);
		AbstractArquivoRemessa generator = null;
		try
		{
			// The class name from the receiving method is loaded with this class's loader and must
			// extend AbstractArquivoRemessa. newInstance needs a no-arg constructor. Any failure,
			// including a missing class or a wrong type, becomes a GenericException that names the
			// class.
			Class<? extends AbstractArquivoRemessa> generatorClass = this.getClass().getClassLoader().loadClass(mr.getClassArquivoRemessa()).asSubclass(AbstractArquivoRemessa.class);
			generator = generatorClass.newInstance();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new GenericException ("Não foi possível carregar a classe para processar o arquivo da remessa [" + mr.getClassArquivoRemessa() + "]");
		}
		
		// Apportionment checks run only when the generator asks for them. A non-empty message
		// means failure, and the physical-unit message is checked first, so it wins when both
		// fail.
		if (generator.validaRemessaRateio())
		{
			String msgValidaUF     = bm.validaBoletoRateioUnidadeFisica(boletos);
			String msgValidaRateio = bm.validaBoletoRateio100(boletos, mr.getClassArquivoRemessa());
			if (!msgValidaUF.isEmpty())
			{
				throw new GenericException(msgValidaUF);
			}
			if (!msgValidaRateio.isEmpty())
			{
				throw new GenericException(msgValidaRateio);
			}
		}
		
		if (isValidaRemessa)
		{
			// A failed check returns null before any file is written or boleto registered.
			if (!FrameCadastroRemessaBoleto.validarBoletosRemessa(generator, boletos, mr, null, false, false))
			{
				return null;
			}
		}
		
		// A missing remittance config aborts generation.
		Remessa remessa = bm.findConfigRemessa(mr, usuario);
		if (remessa == null)
		{
			throw new GenericException("Não foi possível carregar a classe da remessa [" + mr.getClassArquivoRemessa() + "].");
		}
		
		// The list is reassigned, so the generator and the registration both use the list returned
		// with the recalculated instructions.
		boletos = bm.calculaInstrucoesBoletoRemessa(boletos, usuario);
		try
		{
			File file = null;
			// Integration flag 1 gives a uniquely named temp file with prefix "REM" plus the
			// method id. Any other value uses the config's fixed file name in java.io.tmpdir,
			// deleting and recreating an existing file first.
			if (Validate.eq(mr.getIntegradoNexxera(), 1))
			{
				file = File.createTempFile("REM" + mr.getIdMetodoRecebimento(), ".REM");
			}
			else
			{
				File parent = new File(System.getProperty("java.io.tmpdir"));
				file = new File(parent, remessa.getFileName());
				if (file.exists())
				{
					FileUtils.deleteQuietly(file);
					file.createNewFile();
				}
			}
			// Captured before the file is generated and passed to whichever registration runs.
			Date dataRemessa = DateUtil.getSQLDate();
			generator.gerarArquivoRemessa(file, boletos, remessa, isRemessaAlteracao);
			if (Validate.eq(mr.getIntegradoNexxera(), 1))
			{
				// The Nexxera registration receives the file's lines, read in the platform default
				// charset. The other path receives only the file name.
				List<String> list = Files.readAllLines(file.toPath(), Charset.defaultCharset());
				bm.registrarBoletosNexxera(boletos, list, mr, dataRemessa, usuario);
			}
			else
			{
				bm.registrarBoletosRemessaBancaria(boletos, dataRemessa, file.getName(), usuario);
			}
			
			return new RMIFile(file);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure while writing, reading or registering is rethrown wrapped in
			// GenericException.
			throw new GenericException(e);
		}
	}
}
