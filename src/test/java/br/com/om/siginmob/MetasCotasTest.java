/*
 * Tests the goals and quotas screens reached from MainActivity's buttons, after a sync from a
 * server whose data paraEsteMes has moved into the current month. abrir clicks a menu button and
 * builds the activity named by the started Intent, grafico waits for that screen's BarChart to
 * receive data, and valores reads one data set's bar values in sorted order. One test checks the
 * bars against the synced amounts; the other removes the entries whose codigo_estrutura is "101"
 * and expects the empty-state labels and charts with no data.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** Goals (MetasActivity) and quotas (CotasActivity) after a sync whose goals, quotas and purchases fall in this month. */
@RunWith(RobolectricTestRunner.class)
public class MetasCotasTest {
    /**
     * Started by each test and stopped by pararServidor when set.
     */
    private StubServer servidor;

    @After
    public void pararServidor() {
        if (servidor != null) {
            servidor.stop();
        }
    }

    /**
     * The branches have no dashboard, so the menu shows goals and quotas; the server's goals and
     * quotas are of this month, and so are the seller's purchases (the screens show this month only).
     */
    private static void paraEsteMes(JsonObject dados) {
        // The month is taken in UTC, and every date set below falls inside it.
        YearMonth mes = YearMonth.now(ZoneOffset.UTC);
        for (JsonElement filial : dados.getAsJsonArray("filiais")) {
            filial.getAsJsonObject().addProperty("nome_dashboard", "");
        }
        for (JsonElement meta : dados.getAsJsonArray("metas")) {
            // Each goal spans the whole month, from its first day to its last.
            meta.getAsJsonObject().addProperty("data_inicial", mes.atDay(1).toString());
            meta.getAsJsonObject().addProperty("data_final", mes.atEndOfMonth().toString());
        }
        for (JsonElement cota : dados.getAsJsonArray("cotas")) {
            // Quotas are dated on the 1st and purchases on the 10th, days that exist in every
            // month.
            cota.getAsJsonObject().addProperty("data", mes.atDay(1).toString());
        }
        for (JsonElement compra : dados.getAsJsonArray("compras_cliente")) {
            compra.getAsJsonObject().addProperty("data_emissao", mes.atDay(10).toString());
        }
    }

    /** Presses the menu's button and opens the screen it starts. */
    private static Activity abrir(MainActivity main, int botao) throws Exception {
        main.findViewById(botao).performClick();
        // getNextStartedActivity removes the Intent from the queue, so each abrir call sees only
        // the screen its own click started.
        Intent tela = shadowOf(main).getNextStartedActivity();
        // The class is loaded by name from the Intent's component and built with that same Intent,
        // so the screen receives whatever extras the menu put in it.
        return Robolectric.buildActivity(Class.forName(tela.getComponent().getClassName()).asSubclass(Activity.class), tela).setup().get();
    }

    private static BarData grafico(MainActivity main, int botao, int grafico) throws Exception {
        BarChart chart = abrir(main, botao).findViewById(grafico);
        // The chart receives its data only after the screen loads it, so the test waits up to 10
        // seconds before returning it.
        AppTestSupport.esperar(10_000, () -> chart.getData() != null);
        return chart.getData();
    }

    private static List<Float> valores(BarData data, int conjunto) {
        List<Float> valores = new ArrayList<>();
        // The data set is cast to BarDataSet to reach its entries; getVal gives each bar's value.
        for (BarEntry entry : ((BarDataSet) data.getDataSets().get(conjunto)).getEntries()) {
            valores.add(entry.getVal());
        }
        // Sorted so the check does not depend on bar order; for the quotas, 120 and 50 always
        // compare as [50, 120].
        Collections.sort(valores);
        return valores;
    }

    @Test
    public void metasECotasSincronizadasNosGraficos() throws Exception {
        servidor = MainActivityTest.iniciarServidorCom(MetasCotasTest::paraEsteMes);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();

        BarData metas = grafico(main, R.id.activityMain_btnMetas, R.id.activityMetas_barChartMetas);
        assertEquals(List.of(5339.6f), valores(metas, 0)); // 1049.6 + 4290.0: the seller's purchases this month
        assertEquals(List.of(150000f), valores(metas, 1));

        BarData cotas = grafico(main, R.id.activityMain_btnCotas, R.id.activityCotas_barChartCotas);
        // Both quota bars carry the same group label and, in data set 0, the same summed amount.
        assertEquals(List.of("Tintas acrílicas", "Tintas acrílicas"), cotas.getXVals());
        assertEquals(List.of(888.9f, 888.9f), valores(cotas, 0)); // 459.9 + 429.0: the seller's items of group 0101 this month
        assertEquals(List.of(50f, 120f), valores(cotas, 1));
    }

    @Test
    public void semMetasNemCotasDoVendedor() throws Exception {
        servidor = MainActivityTest.iniciarServidorCom(dados -> {
            paraEsteMes(dados);
            // Drops the goals and quotas whose codigo_estrutura is "101", after which the screens
            // find none to show.
            dados.getAsJsonArray("metas").asList().removeIf(m -> m.getAsJsonObject().get("codigo_estrutura").getAsString().equals("101"));
            dados.getAsJsonArray("cotas").asList().removeIf(c -> c.getAsJsonObject().get("codigo_estrutura").getAsString().equals("101"));
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.entrarESincronizar()).setup().get();

        Activity metas = abrir(main, R.id.activityMain_btnMetas);
        View semMetas = metas.findViewById(R.id.activityMetas_lblNenhumaMetaEncontrada);
        // The empty-state label becomes visible once loading ends, and the chart is left with no
        // data.
        AppTestSupport.esperar(10_000, () -> semMetas.getVisibility() == View.VISIBLE);
        assertNull(((BarChart) metas.findViewById(R.id.activityMetas_barChartMetas)).getData());

        Activity cotas = abrir(main, R.id.activityMain_btnCotas);
        View semCotas = cotas.findViewById(R.id.activityCotas_lblNenhumaCotaEncontrada);
        AppTestSupport.esperar(10_000, () -> semCotas.getVisibility() == View.VISIBLE);
        assertNull(((BarChart) cotas.findViewById(R.id.activityCotas_barChartCotas)).getData());
    }
}
