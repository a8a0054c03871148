package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: the app module's mapper (which lists the
 * mappers of the library modules), and each module's mapper by name as well, so that a module's
 * layouts bind whether or not every other module's mapper is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenlenia.lsapp.bitdogbro");
    addMapper("com.fenlenia.lsapp.bitdogbro.common");
    addMapper("com.hs.account");
    addMapper("com.hs.cloud");
    addMapper("com.hs.devicepair");
    addMapper("com.hs.main");
    addMapper("com.mellaza.longsevideo");
    addMapper("com.xc.sv360.devicesetting");
    addMapper("com.xc.sv360.hswechatcommon");
    addMapper("com.xc.sv360.pay");
    addMapper("com.xc.sv360.push");
    addMapper("com.xc.sv360.smart");
    addMapper("com.xc.sv360.vip");
  }
}
