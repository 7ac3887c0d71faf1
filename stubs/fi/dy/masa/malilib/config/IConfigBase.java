// Stand-in for malilib's config option type.
package fi.dy.masa.malilib.config;

public interface IConfigBase {
    String getName();

    String getStringValue();

    void setValueFromString(String value);
}
