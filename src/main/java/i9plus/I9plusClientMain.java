/*
 * Starts the desktop client. It sets the login colors, the version taken from the server entry
 * point, the login label and the title. It installs the office-style main frame, this
 * application's ribbon menu and the security repository, and picks the icon and login images. Only
 * then does it call ClientMain.main, so startup finds all of it set. A separate helper turns
 * -Dname=value arguments into system properties.
 */
package i9plus;

import base.ClientMain;

import director.gui.security.SecurityRepositoryDirector;

import java.awt.Color;

import jdaap.gui.images.GenImage;

public class I9plusClientMain {
    
    public static void main ( String[] args )
    {
        //aplicar padroes de cores
        base.Application.getInstance().setLoginColor1( new Color( 0, 96, 0 ) );
        base.Application.getInstance().setLoginColor2( new Color( 192, 216, 192 ) );
        base.Application.getInstance().setLabelColor( Color.BLACK );
        
        //informacoes da aplicacao
        base.server.Application.getInstance().setVersion( I9PlusServerMain.VERSION );
        base.Application.getInstance().setLabelInfoEmpresaLogin( "Versão " + I9PlusServerMain.VERSION );
        // Reads back the version set just above, so the title shows I9PlusServerMain.VERSION.
        base.Application.setSystemTitle("Financeiro i9Plus " + base.server.Application.getInstance().getVersion());
        
        //frame principal e menu principal
        base.gui.FramePrincipalController.getInstance().setIframe( new base.gui.principal.office.OfficeInitFramePrincipal() );
        base.gui.MenuController.getInstance().setiMenuPrincipal( new I9plusMenuPrincipal() );
        
        //repositorio de componentes
        base.gui.security.SecurityRepositoryController.getInstance().setRepository( new SecurityRepositoryDirector() );
        
        //icone da aplicacao e logotipo da tela de login
        GenImage.getInstance().setFrameIcon( "finance.png" );
        base.Application.getInstance().setImageLogoLogin( "logoi9.png" );
        base.Application.getInstance().setImageIntro( "introi9.png" );
        
        //inicializar aplicacao
        ClientMain.main(args);
    }
    
    /**
     * Permite criar propriedades do sistema via linha de comando -Dnome=valor
     * @param args 
     */
    public static void setPropriedades ( String[] args )
    {
        for (int i=0; i<args.length; i++)
        {
            // Example: "-Dhost=srv" splits into "-Dhost" and "srv" and sets host=srv, while
            // "-Dflag" and "-Da=b=c" split into one and three parts and are skipped.
            if (args[i].startsWith("-D"))
            {
                String[] tmp = args[i].split("=");
                if (tmp.length==2)
                {
                    System.setProperty( tmp[0].replaceFirst("-D", ""), tmp[1] );
                }
            }
        }
    }
}
