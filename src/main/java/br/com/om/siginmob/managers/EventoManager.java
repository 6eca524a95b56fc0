/*
 * Stores, deletes and lists field events such as visits in the Eventos table. Writes go through an
 * ORMLite DAO created in the constructor and recreated on demand by initDaoIfNull. The list
 * methods instead run raw SQLite through Conexao and turn each row into an Evento with
 * criarEvento, using column positions looked up once by EventoColumnIndices. The listings are
 * filtered by the sales structure code taken from SiginMob.app().getEstruturaDeVendas() on each
 * call.
 */
package br.com.om.siginmob.managers;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import br.com.om.siginmob.SiginMob;
import br.com.om.siginmob.dao.Conexao;
import br.com.om.siginmob.dao.EventoDAO;
import br.com.om.siginmob.entidades.Empresa;
import br.com.om.siginmob.entidades.Evento;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class EventoManager {

    private Context mContext;
    private EventoDAO mDao;

    public EventoManager(Context context) {
        mContext = context;

        // A failure here is only printed; mDao stays null, and insert or excluirTudo try to create
        // it again.
        try {
            initDaoIfNull();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initDaoIfNull() throws SQLException {

        if (mDao == null)
            mDao = new EventoDAO(Conexao.getInstance(mContext).getConnectionSource());
    }

    /**
     * Calls initDaoIfNull, so a DAO the constructor could not create is attempted again here.
     * ORMLite's createOrUpdate inserts or updates depending on whether the id already exists.
     */
    public void insert(Evento evento) throws  SQLException {
        initDaoIfNull();
        mDao.createOrUpdate(evento);
    }

    /**
     * Removes every event row, regardless of company or sales structure.
     */
    public void excluirTudo() throws  SQLException {
        initDaoIfNull();
        String sql = "DELETE FROM Eventos";
        mDao.executeRawNoArgs(sql);
    }

    /**
     * Same result as listarPorVendedor, so only the current sales structure's events are returned.
     */
    public List<Evento> listarTudo() {
        return listarPorVendedor();
    }

    /**
     * Returns all events whose codigo_estrutura equals the current sales structure code, in
     * database order, or an empty list when none match.
     */
    public List<Evento> listarPorVendedor() {

        List<Evento> eventos = new ArrayList<>();

        List<String> partialParams = new ArrayList<>();
        partialParams.add(String.valueOf(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()));

        String sql = "SELECT * \n";
        sql += "FROM Eventos e \n";
        sql += "WHERE e.codigo_estrutura = ? \n";

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
                sql,
                partialParams.toArray(new String[partialParams.size()])
        );

        // Built before the loop, so a cursor lacking any mapped column fails at once, even when it
        // has no rows.
        EventoColumnIndices cursorIndices = new EventoColumnIndices(cursor);
        try {
            while(cursor.moveToNext()) {
                Evento evento = criarEvento(cursor,cursorIndices);
                eventos.add(evento);
            }
        } finally {
            cursor.close();
        }

        // Logged at error level with the number of rows read.
        Log.e("listarPorVendedor", "listarPorVendedor:  " + eventos.size());

        return eventos;
    }
    /**
     * Same filter as listarPorVendedor, limited to tipo_evento 2 and sorted newest data_hora
     * first.
     */
    public List<Evento> listarVisitasPorVendedor() {

        List<Evento> eventos = new ArrayList<>();

        List<String> partialParams = new ArrayList<>();
        partialParams.add(String.valueOf(SiginMob.app().getEstruturaDeVendas().getCodigoEstrutura()));

        String sql = "SELECT * \n";
        sql += "FROM Eventos e \n";
        sql += "WHERE e.codigo_estrutura = ? \n";
        sql += "AND e.tipo_evento = 2 ORDER BY e.data_hora DESC";

        Cursor cursor = Conexao.getInstance(mContext).getReadableDatabase().rawQuery(
                sql,
                partialParams.toArray(new String[partialParams.size()])
        );

        EventoColumnIndices cursorIndices = new EventoColumnIndices(cursor);
        try {
            while(cursor.moveToNext()) {
                Evento evento = criarEvento(cursor,cursorIndices);
                eventos.add(evento);
            }
        } finally {
            cursor.close();
        }

        Log.e("listarPorVendedor", "listarPorVendedor:  " + eventos.size());

        return eventos;
    }

    /**
     * Maps the current row into a new Evento; excluido is non-zero for deleted, and the Empresa
     * holds only its id.
     */
    public Evento criarEvento(Cursor cursor, EventoColumnIndices cursorIndices) {
        Evento evento = new Evento();
        Empresa empresa = new Empresa();
        empresa.setId(cursor.getInt(cursorIndices.empresaFkCol));
        evento.setEmpresa(empresa);
        // data_hora is read as epoch milliseconds; the America/Recife zone only sets how the
        // DateTime shows its fields, not the instant it stands for.
        long timeMilli = cursor.getLong(cursorIndices.dataHoraCol);
        DateTimeZone zone = DateTimeZone.forTimeZone(TimeZone.getTimeZone("America/Recife"));
        DateTime date = new DateTime(timeMilli, zone);
        evento.setData_hora(date);
        evento.setId_pessoa(cursor.getInt(cursorIndices.idPessoaCol));
        evento.setCpf_cnpj(cursor.getString(cursorIndices.cpfCnpjCol));
        evento.setKm_odometro(cursor.getInt(cursorIndices.kmOdometroCol));
        evento.setResponsavel(cursor.getString(cursorIndices.responsavelCol));
        evento.setTelefone_responsavel(cursor.getString(cursorIndices.telefoneResponsavelCol));
        evento.setFilial(cursor.getInt(cursorIndices.filialCol));
        evento.setCodigoEstrutura(cursor.getString(cursorIndices.codigoEstruturaCol));
        evento.setGeo_latitude(cursor.getDouble(cursorIndices.geoLatitudeCol));
        evento.setGeo_longitude(cursor.getDouble(cursorIndices.geoLongitudeCol));
        evento.setTipo_evento(cursor.getInt(cursorIndices.tipoEventoCol));
        evento.setCodigo_pessoa(cursor.getInt(cursorIndices.codigoPessoaCol));
        evento.setObservacao(cursor.getString(cursorIndices.observacaoCol));
        // The app id and the entity id both take the same column, id.
        evento.setId_app(cursor.getInt(cursorIndices.idAppCol));
        evento.setId(cursor.getInt(cursorIndices.idAppCol));
        evento.setIdWeb(cursor.getInt(cursorIndices.idWebCol));
        evento.setExcluido(cursor.getShort(cursorIndices.excluidoCol) != 0);
        evento.setFoto(cursor.getString(cursorIndices.fotoCol));
        return evento;
    }

    /**
     * Cursor position of each Evento column, resolved once per query; a column absent from the
     * result makes the constructor throw.
     */
    private static class EventoColumnIndices {
        final int empresaFkCol;
        final int dataHoraCol;
        final int idPessoaCol;
        final int cpfCnpjCol;
        final int kmOdometroCol;
        final int responsavelCol;
        final int telefoneResponsavelCol;
        final int filialCol;
        final int codigoEstruturaCol;
        final int geoLatitudeCol;
        final int geoLongitudeCol;
        final int tipoEventoCol;
        final int codigoPessoaCol;
        final int observacaoCol;
        final int idAppCol;
        final int idWebCol;
        final int excluidoCol;
        final int fotoCol;

        public EventoColumnIndices(Cursor cursor) {
            empresaFkCol = cursor.getColumnIndexOrThrow("idEmpresa");
            dataHoraCol = cursor.getColumnIndexOrThrow("data_hora");
            idPessoaCol = cursor.getColumnIndexOrThrow("id_pessoa");
            cpfCnpjCol = cursor.getColumnIndexOrThrow("cpf_cnpj");
            kmOdometroCol = cursor.getColumnIndexOrThrow("km_odometro");
            responsavelCol = cursor.getColumnIndexOrThrow("responsavel");
            telefoneResponsavelCol = cursor.getColumnIndexOrThrow("telefone_responsavel");
            filialCol = cursor.getColumnIndexOrThrow("filial");
            codigoEstruturaCol = cursor.getColumnIndexOrThrow("codigo_estrutura");
            geoLatitudeCol = cursor.getColumnIndexOrThrow("geo_latitude");
            geoLongitudeCol = cursor.getColumnIndexOrThrow("geo_longitude");
            tipoEventoCol = cursor.getColumnIndexOrThrow("tipo_evento");
            codigoPessoaCol = cursor.getColumnIndexOrThrow("codigo_pessoa");
            observacaoCol = cursor.getColumnIndexOrThrow("observacao");
            idAppCol = cursor.getColumnIndexOrThrow("id");
            idWebCol = cursor.getColumnIndexOrThrow("idWeb");
            excluidoCol = cursor.getColumnIndexOrThrow("excluido");
            fotoCol = cursor.getColumnIndexOrThrow("foto");
        }
    }
}
