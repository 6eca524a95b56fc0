/*
 * Copies an app's SQLite database file byte for byte between the app's private databases directory
 * and an external location, in either direction. The context and database name, set through the
 * constructor or setters, decide which file is the source on export and the target on import. Each
 * export skips names already in use to pick a new "exported" file name, opens a FileChannel on
 * each side and copies the whole source with transferFrom. Failures reach the caller as
 * IllegalAccessException for permission problems, FileNotFoundException for missing files and
 * InterruptedIOException for copy errors.
 */
package br.com.om.siginmob.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.channels.FileChannel;

public class AppDbCarrier {

    private Context context;
    private String databaseName;

    public AppDbCarrier(Context context, String dbName) {
        this.context = context;
        this.databaseName = dbName;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    /**
     * Exports into the root of the shared external storage directory and returns the absolute path
     * of the new copy. The source path is built by hand as /data/data/<package>/databases/<name>,
     * and java.io.File collapses the doubled slashes.
     */
    public String exportDbToExternalStorage() throws IllegalAccessException, FileNotFoundException, InterruptedIOException {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();

        if(sd.canWrite()){

            File current = new File(data, "//data//" +
                    context.getPackageName() + "//databases//" + databaseName);

            File backupFile = new File(sd, "exported_" + this.databaseName);

            // Finds the first free name: if exported_app.db exists it tries exported1_app.db, then
            // exported2_app.db, and so on. Because i only grows, the loop ends at the first
            // missing name.
            int i = 1;

            while (backupFile.exists()) {
                backupFile = new File(sd, "exported" + i + "_" + this.databaseName);
                i++;
            }

            if (current.exists()) {
                try {
                    srcChannel = new FileInputStream(current).getChannel();
                } catch (FileNotFoundException e) {
                    throw e;
                }
                // The source channel is already open here, so it is closed before rethrowing when
                // the destination file cannot be created.
                try {
                    dstChannel = new FileOutputStream(backupFile).getChannel();
                } catch (FileNotFoundException e) {
                    closeQuietly(srcChannel);
                    throw e;
                }

                try {
                    // Writes the source's bytes from offset 0 into the new, empty backup file. On
                    // an IOException both channels are closed and it is rethrown as
                    // InterruptedIOException carrying only the message.
                    dstChannel.transferFrom(srcChannel, 0, srcChannel.size());

                } catch (IOException e) {
                    closeQuietly(srcChannel);
                    closeQuietly(dstChannel);
                    throw new InterruptedIOException(e.getMessage());
                }
                // Close failures after a completed copy are ignored, so the method still returns
                // the path.
                try {
                    srcChannel.close();
                    dstChannel.close();
                } catch (IOException e) {

                }
            }else {
                throw new FileNotFoundException("Não foi possível exportar, o arquivo de dados '" + this.databaseName + "' não existe");
            }
            return backupFile.getAbsolutePath();
        } else {
            throw new IllegalAccessException("Impossível exportar, não há permissão de escrita para o diretório de destino '" + sd.getAbsolutePath() + "'.");
        }
    }


    /**
     * Does the same copy as exportDbToExternalStorage, but into the caller-given directory sd,
     * with the source found through Context.getDatabasePath instead of a hand-built path.
     */
    public String exportDb(File sd) throws IllegalAccessException, FileNotFoundException, InterruptedIOException {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;

        if(sd.canWrite()){

            File current = context.getDatabasePath(databaseName);

            File backupFile = new File(sd, "exported_" + this.databaseName);

            int i = 1;

            while (backupFile.exists()) {
                backupFile = new File(sd, "exported" + i + "_" + this.databaseName);
                i++;
            }

            if (current.exists()) {
                try {
                    srcChannel = new FileInputStream(current).getChannel();
                } catch (FileNotFoundException e) {
                    throw e;
                }
                try {
                    dstChannel = new FileOutputStream(backupFile).getChannel();
                } catch (FileNotFoundException e) {
                    closeQuietly(srcChannel);
                    throw e;
                }

                try {
                    dstChannel.transferFrom(srcChannel, 0, srcChannel.size());

                } catch (IOException e) {
                    closeQuietly(srcChannel);
                    closeQuietly(dstChannel);
                    throw new InterruptedIOException(e.getMessage());
                }
                try {
                    srcChannel.close();
                    dstChannel.close();
                } catch (IOException e) {

                }
            }else {
                throw new FileNotFoundException("Não foi possível exportar, o arquivo de dados '" + this.databaseName + "' não existe");
            }
            return backupFile.getAbsolutePath();
        } else {
            throw new IllegalAccessException("Impossível exportar, não há permissão de escrita para o diretório de destino '" + sd.getAbsolutePath() + "'.");
        }
    }

    /**
     * Exports like exportDb, then opens the copy read-write, not the live database, and deletes
     * every row of ProdutoImagens. The returned file keeps the rest of the data.
     */
    public String exportDBSemProdutosImagens(File sd) throws IllegalAccessException, FileNotFoundException, InterruptedIOException {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;

        if(sd.canWrite()){

            File current = context.getDatabasePath(databaseName);

            File backupFile = new File(sd, "exported_" + this.databaseName);

            int i = 1;

            while (backupFile.exists()) {
                backupFile = new File(sd, "exported" + i + "_" + this.databaseName);
                i++;
            }

            if (current.exists()) {
                try {
                    srcChannel = new FileInputStream(current).getChannel();
                } catch (FileNotFoundException e) {
                    throw e;
                }
                try {
                    dstChannel = new FileOutputStream(backupFile).getChannel();
                } catch (FileNotFoundException e) {
                    closeQuietly(srcChannel);
                    throw e;
                }

                try {
                    dstChannel.transferFrom(srcChannel, 0, srcChannel.size());

                } catch (IOException e) {
                    closeQuietly(srcChannel);
                    closeQuietly(dstChannel);
                    throw new InterruptedIOException(e.getMessage());
                }
                try {
                    srcChannel.close();
                    dstChannel.close();
                } catch (IOException e) {

                }
            }else {
                throw new FileNotFoundException("Não foi possível exportar, o arquivo de dados '" + this.databaseName + "' não existe");
            }
            /*
             * Apaga dados de fotos na cópia do banco de dados para exportação
             */
            SQLiteDatabase db = null;
            // Any exception from opening the copy or from the delete is dropped and the path is
            // still returned, so the returned copy may still hold the ProdutoImagens rows. The
            // finally block closes the handle whenever one was opened.
            try {
                db = SQLiteDatabase.openDatabase(backupFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                db.execSQL("DELETE FROM ProdutoImagens");
            } catch (Exception e) {
            } finally {
                if (db != null) {
                    db.close();
                }
            }

            return backupFile.getAbsolutePath();
        } else {
            throw new IllegalAccessException("Impossível exportar, não há permissão de escrita para o diretório de destino '" + sd.getAbsolutePath() + "'.");
        }
    }

    /**
     * Overwrites the app's database file, at the same hand-built /data/data path used by
     * exportDbToExternalStorage, with the contents of externalDBFile. The source is checked for
     * existence and then readability before the target's writability. Its channel is opened first,
     * so each later failure closes it before throwing.
     */
    public void importDatabase(File externalDBFile) throws FileNotFoundException, IllegalAccessException, InterruptedIOException {
        FileChannel srcChannel = null;
        FileChannel dstChannel = null;

        File dbFile = new File(Environment.getDataDirectory(), "//data//" +
                context.getPackageName() + "//databases//" + this.databaseName);

        if(!externalDBFile.exists()){
            throw new FileNotFoundException("Arquivo " + externalDBFile.getAbsolutePath() + " não encontrado.");
        }else if(!externalDBFile.canRead()){
            throw new IllegalAccessException("Não existe permissão de leitura para o arquivo '" + externalDBFile.getAbsolutePath() + "'.");
        }else {
            try {
                srcChannel = new FileInputStream(externalDBFile).getChannel();
            } catch (FileNotFoundException e) {
                throw e;
            }
        }

        // File.canWrite returns false when the file does not exist, so import only replaces a
        // database file that is already present.
        if(!dbFile.canWrite()){
            closeQuietly(srcChannel);
            throw new IllegalAccessException("Não existe permissão de escrita para o arquivo '" + dbFile.getAbsolutePath() + "'.");
        }else {
            try {
                // Opening the output stream truncates the existing database file to zero length
                // before any byte is copied.
                dstChannel = new FileOutputStream(dbFile).getChannel();
            } catch (FileNotFoundException e) {
                closeQuietly(srcChannel);
                throw e;
            }
        }


        try {
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());

        } catch (IOException e) {
            closeQuietly(srcChannel);
            closeQuietly(dstChannel);
            throw new InterruptedIOException(e.getMessage());
        }
        // Any exception on close is swallowed here, whereas the export methods catch only
        // IOException.
        try {
            srcChannel.close();
            dstChannel.close();
        } catch (Exception e) {

        }
    }

    /**
     * Accepts a channel that is still null because it was never opened, and discards any
     * IOException, so cleanup never replaces the exception being rethrown.
     */
    private static void closeQuietly(FileChannel channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Wraps the path string in a File, so a relative path resolves against the process working
     * directory.
     */
    public void importDatabase(String externalDBFileName) throws FileNotFoundException, IllegalAccessException, InterruptedIOException {
        File externalDBFile = new File(externalDBFileName);
        this.importDatabase(externalDBFile);
    }
}
