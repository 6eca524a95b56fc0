package br.com.om.siginmob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.databinding.ActivityCameraTestBinding;
import br.com.om.siginmob.util.Msg;

import java.io.ByteArrayOutputStream;

/**
 * Takes a photo through the device's camera app and keeps it, JPEG compressed and Base64 encoded,
 * in the static encodedImage. Callers read encodedImage after this screen closes and clear it
 * themselves once it has been used.
 */
public class CameraTest extends BaseActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final String M_IMAGEM_CAPTURADA = "mImagemCapturada";

    /**
     * The photo confirmed with Ok, or null when none was taken or it was cancelled.
     */
    public static String encodedImage;

    private ActivityCameraTestBinding mBinding;
    /**
     * The photo taken but not confirmed yet; it becomes encodedImage only on Ok.
     */
    private String mImagemCapturada;

    public static Intent newIntent(Context context) {
        return new Intent(context, CameraTest.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCameraTestBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.activityCameraTestBtnCapturar.setOnClickListener(btnCapturar_OnClick);
        mBinding.activityCameraTestBtnOk.setOnClickListener(btnOk_OnClick);
        mBinding.activityCameraTestBtnCancelar.setOnClickListener(btnCancelar_OnClick);

        if (savedInstanceState != null) {
            mImagemCapturada = savedInstanceState.getString(M_IMAGEM_CAPTURADA);
            mostrarImagem();
        }
    }

    private final View.OnClickListener btnCapturar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            } else {
                Msg.showToast(CameraTest.this, "Nenhum aplicativo de câmera encontrado.", Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };

    private final View.OnClickListener btnOk_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mImagemCapturada == null) {
                Msg.showToast(CameraTest.this, "Capture uma foto primeiro.", Toast.LENGTH_SHORT, Gravity.CENTER);
                return;
            }
            encodedImage = mImagemCapturada;
            setResult(RESULT_OK);
            finish();
        }
    };

    private final View.OnClickListener btnCancelar_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            encodedImage = null;
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    /**
     * Without EXTRA_OUTPUT the camera app returns a small Bitmap under the "data" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap foto = (Bitmap) data.getExtras().get("data");
            if (foto != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                foto.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                mImagemCapturada = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                mostrarImagem();
            }
        }
    }

    private void mostrarImagem() {
        if (mImagemCapturada != null) {
            byte[] bytes = Base64.decode(mImagemCapturada, Base64.DEFAULT);
            mBinding.activityCameraTestImagemView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(M_IMAGEM_CAPTURADA, mImagemCapturada);
    }
}
