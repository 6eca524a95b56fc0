package br.com.om.siginmob.webservices.postprocessors;

import android.util.Log;

import br.com.om.siginmob.entidades.BaseEntity;
import br.com.om.siginmob.entidades.Fabricante;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.gsonfire.PostProcessor;

import java.util.List;

/**
 * Hooks into deserialization of a list of Fabricante and only writes the Gson instance's string
 * form to the Android debug log under the tag "TAG". The list and any serialized JSON are left
 * unchanged.
 */
public class TintometricoPostProcessor<T extends BaseEntity> implements PostProcessor<List<Fabricante>> {

    @Override
    public void postDeserialize(List<Fabricante> result, JsonElement src, Gson gson) {
        Log.d("TAG", gson.toString());
    }

    @Override
    public void postSerialize(JsonElement result, List<Fabricante> src, Gson gson) {
    }

}
