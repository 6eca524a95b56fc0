package br.com.om.siginmob;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubserver.StubServer;

/** A test class whose tests talk to the stand-in server: it runs for the whole class. */
public abstract class ComServidor {
    protected static StubServer servidor;

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        servidor = AppTestSupport.iniciarServidor();
    }

    @AfterClass
    public static void pararServidor() {
        servidor.stop();
    }
}
