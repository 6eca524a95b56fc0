package br.com.om.siginmob.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.entidades.Evento;
import br.com.om.siginmob.managers.EventoManager;

import java.io.File;
import java.sql.SQLException;

import org.joda.time.DateTime;

/**
 * Helpers shared by the screens: recording events, opening other apps and the store, and small
 * file and text tasks.
 */
public class Funcao {

    /**
     * Records an event of the seller in the current company, branch and sales structure, at the
     * device's current position and time. The activity shows the error when it cannot be saved.
     *
     * @param codigoPessoa        client code, 0 when the event has no client
     * @param tipoEvento          a TipoEvento value
     * @param idPessoa            local id of the client, 0 when there is none
     * @param kmOdometro          odometer reading, 0 when not asked for
     * @param foto                photo in Base64, "" or null when there is none
     */
    public static void salvarEvento(Context context, Activity activity, int codigoPessoa, int tipoEvento,
                                    String observacao, int idPessoa, String cpfCnpj, int kmOdometro,
                                    String responsavel, String telefoneResponsavel, String foto) {
        GPSTracker gps = new GPSTracker(context);

        Evento evento = new Evento(SiginMob.app().getEmpresaFilial().getEmpresa());
        evento.setData_hora(DateTime.now());
        evento.setFilial(SiginMob.app().getEmpresaFilial().getFilial());
        evento.setCodigoEstrutura(String.valueOf(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()));
        evento.setTipo_evento(tipoEvento);
        evento.setCodigo_pessoa(codigoPessoa);
        evento.setId_pessoa(idPessoa);
        evento.setCpf_cnpj(cpfCnpj);
        evento.setObservacao(observacao);
        evento.setKm_odometro(kmOdometro);
        evento.setResponsavel(responsavel);
        evento.setTelefone_responsavel(telefoneResponsavel);
        evento.setFoto(foto);
        evento.setGeo_latitude(gps.getLatitude());
        evento.setGeo_longitude(gps.getLongitude());

        try {
            new EventoManager(context).insert(evento);
        } catch (SQLException e) {
            Log.e("Funcao", "Erro ao salvar o evento", e);
            Toast.makeText(activity, "Erro ao salvar o evento: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Intent that opens the app's page at the given store address.
     */
    public static Intent redirectStore(String updateUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens the installed app of the package, or its store page when it is not installed.
     */
    public static void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The image in the file, or null when it cannot be decoded.
     */
    public static Bitmap decodeFileToBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * The text without accents or other characters outside ASCII, as "Orçamento" gives
     * "Orcamento".
     */
    public static String normalizaString(String texto) {
        return texto == null ? "" : StrChrUtil.flattenToAscii(texto);
    }

    /**
     * Deletes the file, or the folder with everything in it. A missing path is left alone.
     */
    public static void removerArquivos(File arquivo) {
        File[] filhos = arquivo.listFiles();

        if (filhos != null) {
            for (File filho : filhos) {
                removerArquivos(filho);
            }
        }
        arquivo.delete();
    }
}
