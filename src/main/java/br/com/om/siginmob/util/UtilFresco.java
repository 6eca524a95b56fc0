package br.com.om.siginmob.util;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * biblioteca de imagens
 */
public class UtilFresco {
    /**
     * inicializa a Fresco Library de imagens
     * @param ctx
     */
    public static void InicializaLibFreco(Context ctx){
        // Downsampling lets large images be decoded at reduced size. Fresco must be initialized
        // before any Drawee view is inflated.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(ctx)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(ctx, config);
    }
}
