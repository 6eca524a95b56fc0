/*
 * Shows the quotas as a bar chart that compares, for each quota, the value reached with the
 * target. The list comes from one of three places, tried in order. The first is the bundle written
 * by onSaveInstanceState. The second is a loading task still running from the previous instance
 * and handed over through onRetainCustomNonConfigurationInstance. The third is a new
 * ManagerAsyncTask over CotaManager. When the task finishes, its callback stores the list and
 * draws the chart, or shows an error dialog. The task field is cleared when loading ends, so only
 * a still-running task is retained.
 */
package br.com.om.siginmob;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import br.com.om.siginmob.core.BaseActivity;
import br.com.om.siginmob.core.asynctask.BaseManagerAsyncTask;
import br.com.om.siginmob.core.asynctask.DefAsyncTaskResult;
import br.com.om.siginmob.core.asynctask.ManagerAsyncTask;
import br.com.om.siginmob.entidades.Cota;
import br.com.om.siginmob.managers.CotaManager;
import br.com.om.siginmob.util.Msg;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class CotasActivity extends BaseActivity implements BaseManagerAsyncTask.ManagerAsyncTaskCallbacks<Cota> {

    /**
     * Bundle key under which the loaded quotas are saved and restored.
     */
    private final static String M_COTAS = "mCotas";
    private List<Cota> mCotas;
    private ManagerAsyncTask<Cota, CotaManager> mCotaManagerAsyncTask;
    private TextView mLblNenhumaCotaEncontrada;
    private BarChart mBarCharCotas;

    /**
     * Shows the quotas chart, restoring the saved quotas or a running
     * loading task when available, or else starting a new one
     *
     * @param savedInstanceState bundle used when reconstructing activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cotas);

        Toolbar toolbarProdutos = findViewById(R.id.activityCotas_toolbar);
        setSupportActionBar(toolbarProdutos);

        initUiComponents();

        // The empty-state label starts hidden; only loadChart shows it, when the list is empty.
        mLblNenhumaCotaEncontrada.setVisibility(View.GONE);

        if (savedInstanceState != null) {
            mCotas = savedInstanceState.getParcelableArrayList(M_COTAS);
        }

        // A restored list is drawn directly, so a recreation that kept the data triggers no
        // reload.
        if (mCotas != null) {
            loadChart(mCotas);
        } else {
            Object savedInstanceObject = getLastCustomNonConfigurationInstance();
            // A retained object is reused only if it is a ManagerAsyncTask; attach points its
            // callbacks at this new instance.
            if (savedInstanceObject != null && savedInstanceObject instanceof ManagerAsyncTask) {
                mCotaManagerAsyncTask = (ManagerAsyncTask<Cota, CotaManager>) savedInstanceObject;

                mCotaManagerAsyncTask.attach(this);
            } else {
                // Nothing was saved and nothing is running, so a fresh load starts with the given
                // message.
                mCotaManagerAsyncTask = new ManagerAsyncTask<>(new CotaManager(this), this, "Carregando cotas…");
                mCotaManagerAsyncTask.execute();
            }
        }
    }

    /**
     * Sets up the action bar and maps the UI elements
     */
    private void initUiComponents() {
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mLblNenhumaCotaEncontrada = findViewById(R.id.activityCotas_lblNenhumaCotaEncontrada);
        mBarCharCotas = findViewById(R.id.activityCotas_barChartCotas);
    }

    /**
     * Performs a suitable action according to the item clicked
     *
     * @param item Menu item selected
     * @return true once handled the click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                voltar();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Draws a bar chart with the reached and objective values of each
     * quota, or shows the empty label when there are none
     *
     * @param cotas list of quotas
     */
    private void loadChart(List<Cota> cotas) {
        // X index shared by the two bars of one quota.
        int count = 0;

        if (cotas == null || cotas.size() == 0) {
            mLblNenhumaCotaEncontrada.setVisibility(View.VISIBLE);
        } else {
            ArrayList<BarEntry> valueSetAtingido = new ArrayList<>();
            ArrayList<BarEntry> valueSetObjetivo = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();

            for (Cota cota : cotas) {
                // Values are turned into floats through their string form.
                BarEntry barEntryAtingido = new BarEntry(Float.parseFloat(String.valueOf(cota.getValorAtingido())), count);
                valueSetAtingido.add(barEntryAtingido);

                // The post-increment comes after both entries are built, so the two bars of a
                // quota share one index: with two quotas, the first gets index 0 for both bars and
                // the second gets index 1.
                BarEntry barEntryObjetivo = new BarEntry(Float.parseFloat(String.valueOf(cota.getCota())), count++);
                valueSetObjetivo.add(barEntryObjetivo);

                // One X-axis label per quota, in the same order as the entries.
                labels.add(cota.getDescricaoEstrutruaEstoque());
            }

            BarDataSet barDataSetAtingido = new BarDataSet(valueSetAtingido, "Atingido");
            barDataSetAtingido.setColor(Color.GREEN);
            barDataSetAtingido.setValueTextSize(16f);

            BarDataSet barDataSetObjetivo = new BarDataSet(valueSetObjetivo, "Objetivo");
            barDataSetObjetivo.setColor(Color.rgb(237, 150, 9));
            barDataSetObjetivo.setValueTextSize(16f);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSetAtingido);
            dataSets.add(barDataSetObjetivo);

            // Both data sets share the label list, so each index carries a reached bar and a
            // target bar under one label.
            BarData barData = new BarData(labels, dataSets);

            mBarCharCotas.setData(barData);
            mBarCharCotas.setDescription("Valores em reais (R$)");
            mBarCharCotas.animateXY(2000, 2000);
            // Zooms the X axis by the number of quotas and leaves Y at 1; with 5 quotas the chart
            // starts at 5x horizontally.
            mBarCharCotas.zoom(cotas.size(), 1f, 0, 0);
            mBarCharCotas.invalidate();
        }
    }

    /**
     * Shows the quotas loaded in background, or an error dialog when
     * the loading failed
     *
     * @param defAsyncTaskResult contains the list of quotas or the error
     */
    @Override
    public void onManagerAsyncTaskFinished(DefAsyncTaskResult<List<Cota>> defAsyncTaskResult) {
        // Cleared first, so onRetainCustomNonConfigurationInstance no longer hands over a finished
        // task.
        mCotaManagerAsyncTask = null;
        mCotas = defAsyncTaskResult.getResult();
        Exception error = defAsyncTaskResult.getError();

        // With no list and no error, nothing is drawn and the empty label stays hidden.
        if (mCotas != null) {
            loadChart(mCotas);
        } else {
            if (error != null) {
                Msg.showOkDialog(this, "Erro", "Erro ao carregar as cotas.\n\nDetalhes:\n\n" + error.toString(), false, R.drawable.ic_error_black_24dp, null);
            }
        }
    }

    /**
     * Stores the loaded quotas when the Activity instance changes
     *
     * @param outState bundle used when reconstructing activity
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copied into an ArrayList because the bundle stores only that type; null is kept when
        // nothing has loaded, which sends onCreate back to the task path.
        outState.putParcelableArrayList(M_COTAS, mCotas != null ? new ArrayList<>(mCotas) : null);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Only a task still working in the background is retained; detach stops it from calling
        // back this instance, which is being destroyed.
        if (mCotaManagerAsyncTask != null && mCotaManagerAsyncTask.isDoingInBackgroung()) {
            mCotaManagerAsyncTask.detach();

            return mCotaManagerAsyncTask;
        }

        return super.onRetainCustomNonConfigurationInstance();
    }
}
