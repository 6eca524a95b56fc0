/*
 * Builds the directory paths the app uses under its external files directory, grouped per company
 * as <externalFilesDir>/SiginMob/<company idWeb>/..., while Backup is shared by all companies.
 * Paths without an explicit company id read the current company from SiginMob.app(), so that state
 * must be set before they are called. Every path dereferences context, which only the one-argument
 * constructor sets. MigraEstruturaPasta moves folders from an older layout under shared external
 * storage into this one.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.os.Environment;

import br.com.om.siginmob.SiginMob;

import java.io.File;

public final class AppExtDir {

    Context context;

    public AppExtDir(){

    }

    public AppExtDir(Context ctx) {
        this.context = ctx;
    }

    /**
     * Used by the overloads that take an id; for example, id 7 gives .../SiginMob/7.
     */
    private String retornaPath(int idEmpresaWeb) {

        return context.getExternalFilesDir(null).getAbsolutePath()
                .concat("/SiginMob")
                .concat("/").concat(String.valueOf(idEmpresaWeb));
    }

    private String retornaPath() {

        return context.getExternalFilesDir(null).getAbsolutePath()
                .concat("/SiginMob")
                .concat("/").concat(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()));
    }

    /**
     * Uses the same layout, rooted at the shared external storage directory, and only
     * MigraEstruturaPasta reads it, to find the old folders.
     */
    private String retornaPathAntigo() {

        return Environment.getExternalStorageDirectory().getAbsolutePath()
                .concat("/SiginMob")
                .concat("/").concat(String.valueOf(SiginMob.app().getEmpresaFilial().getEmpresa().getIdWeb()));
    }

    /**
     * Creates the four current folders, then moves the old Produtos/Imagens and Logo folders into
     * them and passes the old Documentos folder to Funcao.removerArquivos.
     */
    public void MigraEstruturaPasta() {

        File diretorio;
        String path;

        diretorio = new File(Produtos());
        if (!diretorio.exists())
            diretorio.mkdirs();

        diretorio = new File(Imagens());
        if (!diretorio.exists())
            diretorio.mkdirs();

        diretorio = new File(Documentos());
        if (!diretorio.exists())
            diretorio.mkdirs();

        diretorio = new File(Logo());
        if (!diretorio.exists())
            diretorio.mkdirs();

        path = retornaPathAntigo().concat("/Produtos/Imagens");
        diretorio = new File(path);
        if (diretorio.exists()) {
            File novaPasta = new File(retornaPath().concat("/Produtos/Imagens"));
            // The new folder was just created by mkdirs above, so it is deleted to let renameTo
            // take its name. File.delete only removes a directory that is empty.
            if (novaPasta.exists()) {
                novaPasta.delete();
            }
            diretorio.renameTo(novaPasta);

            path = retornaPathAntigo().concat("/Produtos");
            diretorio = new File(path);
            // Removes the old Produtos folder, which succeeds only if Imagens was its only
            // content.
            diretorio.delete();
        }

        path = retornaPathAntigo().concat("/Logo");
        diretorio = new File(path);
        if (diretorio.exists()) {
            File novaPasta = new File(retornaPath().concat("/Logo"));
            if (novaPasta.exists()) {
                novaPasta.delete();
            }
            diretorio.renameTo(new File(retornaPath().concat("/Logo")));
        }

        //Remove pasta de Documentos antiga da memória externa
        path = retornaPathAntigo().concat("/Documentos");
        Funcao.removerArquivos(new File(path));

    }

    public String Produtos() {
        return retornaPath().concat("/Produtos");
    }

    public String Imagens() {
        return Produtos().concat("/Imagens");
    }

    public String Documentos() {
        return retornaPath().concat("/Documentos");
    }

    public String Logo() {
        return retornaPath().concat("/Logo");
    }

    public String Mensagem() {
        return retornaPath().concat("/Mensagem");
    }

    public String Mensagem(int idEmpresaWeb) {
        return retornaPath(idEmpresaWeb).concat("/Mensagem");
    }

    public String Margem(int idEmpresaWeb) {
        return retornaPath(idEmpresaWeb).concat("/Margem");
    }

    /**
     * Unlike Produtos, Imagens, Documentos and Logo, this creates its folder on each call when it
     * is missing.
     */
    public String Eventos() {

        String path = retornaPath().concat("/Eventos").toString();
        File diretorio = new File(path);
        if (!diretorio.exists())
            diretorio.mkdirs();
        return path;

    }

    /**
     * Not nested under a company id, so all companies share one backup folder, which is created if
     * missing.
     */
    public String Backup() {

        String path = context.getExternalFilesDir(null).getAbsolutePath()
                .concat("/SiginMob")
                .concat("/").concat("Backup");
        File diretorio = new File(path);
        if (!diretorio.exists())
            diretorio.mkdirs();
        return path;
    }

}
