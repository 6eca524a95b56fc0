/*
 * Shows a message in a custom dialog built from the mensagem_dialog layout: the title text, an
 * optional picture read from the app's message directory, and a close button. The two-argument
 * overload gives a close button that cancels the dialog. The overload with a listener stores that
 * listener in a static field, and the Boolean overload then wires it to the button.
 */
package br.com.om.siginmob.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.om.siginmob.R;
import br.com.om.siginmob.entidades.Mensagem;

import java.io.File;

/**
 * Only the listener is kept in static state; each dialog and its views are local to the call that shows it.
 */
public class MensagemDialog {

    /**
     * Shared by every call; it stays set until a later call passes false.
     */
    private static View.OnClickListener click;

    public static void MyCustomAlertDialog(Context context, Mensagem msg, View.OnClickListener ok) {
        click = ok;
        MyCustomAlertDialog(context, msg,  true);
    }

    public static void MyCustomAlertDialog(Context context, Mensagem msg) {
        MyCustomAlertDialog(context, msg,  false);
    }

    public static void MyCustomAlertDialog(Context context, Mensagem msg, Boolean btFechar) {

        // With false, the stored listener is dropped, so the button falls back to cancelling the
        // dialog.
        if (!btFechar)
            click = null;

        final Dialog Janela = new Dialog(context);
        Janela.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Janela.setContentView(R.layout.mensagem_dialog);
        Janela.setTitle(msg.getTitulo());
        Button fecha = (Button) Janela.findViewById(R.id.close);

        TextView titulo = (TextView) Janela.findViewById(R.id.titulo);
        titulo.setText(msg.getTitulo());
        titulo.setGravity(Gravity.CENTER_HORIZONTAL);

        // The picture is the file named by msg.getArquivo() in the directory from
        // AppExtDir.Mensagem(); if it is absent, the ImageView keeps whatever the layout gives it.
        File fotoArquivo = new File(new AppExtDir(context).Mensagem()+ "/" + msg.getArquivo());
        if (fotoArquivo.exists()) {
            Bitmap imgFoto = BitmapFactory.decodeFile(fotoArquivo.getAbsolutePath());
            ImageView img = (ImageView) Janela.findViewById(R.id.foto_mensagem);
            img.setImageBitmap(imgFoto);
        }

        fecha.setEnabled(true);
        // A stored listener replaces the cancel handler, so this code no longer closes the dialog
        // when the button is pressed.
        if (click == null)
            fecha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Janela is local to this call, so this cancels the dialog this button belongs to.
                    Janela.cancel();
                }
            });
        else
            fecha.setOnClickListener(click);

        Janela.show();
    }


}
