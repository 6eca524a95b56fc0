package br.com.om.siginmob;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.ManagerAsyncTask;
import br.com.om.siginmob.databinding.ActivityMetasBinding;
import br.com.om.siginmob.entidades.Meta;
import br.com.om.siginmob.managers.MetaManager;
import br.com.om.siginmob.util.DTFormat;
import br.com.om.siginmob.util.Msg;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the seller's goals of the current month against what was sold in each goal's period, as a
 * bar chart, the same way CotasActivity shows the quotas.
 */
public class MetasActivity extends BaseActivity implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Meta> {

    private final static String M_METAS = "mMetas";
    private List<Meta> mMetas;
    private ManagerAsyncTask<Meta, MetaManager> mMetaManagerAsyncTask;
    private ActivityMetasBinding mBinding;

    /**
     * Shows the goals chart, restoring the saved goals or a running loading task when available,
     * or else starting a new one
     *
     * @param savedInstanceState bundle used when reconstructing activity
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMetasBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.activityMetasToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mBinding.activityMetasLblNenhumaMetaEncontrada.setVisibility(View.GONE);

        if (savedInstanceState != null) {
            mMetas = savedInstanceState.getParcelableArrayList(M_METAS);
        }

        if (mMetas != null) {
            loadChart(mMetas);
        } else {
            Object savedInstanceObject = getLastCustomNonConfigurationInstance();
            if (savedInstanceObject instanceof ManagerAsyncTask) {
                mMetaManagerAsyncTask = (ManagerAsyncTask<Meta, MetaManager>) savedInstanceObject;
                mMetaManagerAsyncTask.attach(this);
            } else {
                mMetaManagerAsyncTask = new ManagerAsyncTask<>(new MetaManager(this), this, "Carregando metas…");
                mMetaManagerAsyncTask.execute();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            voltar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws one pair of bars per goal, the value reached and the goal value, labelled by the
     * goal's period, or shows the empty label when there are none
     *
     * @param metas list of goals
     */
    private void loadChart(List<Meta> metas) {
        if (metas == null || metas.size() == 0) {
            mBinding.activityMetasLblNenhumaMetaEncontrada.setVisibility(View.VISIBLE);
            return;
        }

        int count = 0;
        ArrayList<BarEntry> valueSetAtingido = new ArrayList<>();
        ArrayList<BarEntry> valueSetMeta = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();

        for (Meta meta : metas) {
            valueSetAtingido.add(new BarEntry((float) meta.getValorAtingido(), count));
            valueSetMeta.add(new BarEntry((float) meta.getValorMeta(), count++));
            labels.add(DTFormat.date(meta.getDataInicial()) + " a " + DTFormat.date(meta.getDataFinal()));
        }

        BarDataSet barDataSetAtingido = new BarDataSet(valueSetAtingido, "Atingido");
        barDataSetAtingido.setColor(Color.GREEN);
        barDataSetAtingido.setValueTextSize(16f);

        BarDataSet barDataSetMeta = new BarDataSet(valueSetMeta, "Meta");
        barDataSetMeta.setColor(Color.rgb(237, 150, 9));
        barDataSetMeta.setValueTextSize(16f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSetAtingido);
        dataSets.add(barDataSetMeta);

        mBinding.activityMetasBarChartMetas.setData(new BarData(labels, dataSets));
        mBinding.activityMetasBarChartMetas.setDescription("Valores em reais (R$)");
        mBinding.activityMetasBarChartMetas.animateXY(2000, 2000);
        mBinding.activityMetasBarChartMetas.zoom(metas.size(), 1f, 0, 0);
        mBinding.activityMetasBarChartMetas.invalidate();
    }

    /**
     * Shows the goals loaded in background, or an error dialog when the loading failed
     *
     * @param defAsyncTaskResult contains the list of goals or the error
     */
    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Meta>> defAsyncTaskResult) {
        mMetaManagerAsyncTask = null;
        mMetas = defAsyncTaskResult.getResult();
        Exception error = defAsyncTaskResult.getError();

        if (mMetas != null) {
            loadChart(mMetas);
        } else if (error != null) {
            Msg.showOkDialog(this, "Erro", "Erro ao carregar as metas.\n\nDetalhes:\n\n" + error.toString(), false, R.drawable.ic_error_black_24dp, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(M_METAS, mMetas != null ? new ArrayList<>(mMetas) : null);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        if (mMetaManagerAsyncTask != null && mMetaManagerAsyncTask.isDoingInBackgroung()) {
            mMetaManagerAsyncTask.detach();
            return mMetaManagerAsyncTask;
        }
        return super.onRetainCustomNonConfigurationInstance();
    }
}
