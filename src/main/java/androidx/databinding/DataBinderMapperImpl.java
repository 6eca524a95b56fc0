package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, generated per app by the data-binding compiler: it hands
 * layout ids on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new br.com.om.siginmob.DataBinderMapperImpl());
    }
}
