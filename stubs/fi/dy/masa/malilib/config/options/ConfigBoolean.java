// Stand-in for malilib's true/false option.
package fi.dy.masa.malilib.config.options;

import fi.dy.masa.malilib.config.IConfigBase;

public class ConfigBoolean implements IConfigBase {
    private final String name;
    private boolean value;

    public ConfigBoolean(String name, boolean defaultValue, String comment) {
        this.name = name;
        this.value = defaultValue;
    }

    public boolean getBooleanValue() {
        return value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getStringValue() {
        return String.valueOf(value);
    }

    @Override
    public void setValueFromString(String value) {
        this.value = Boolean.parseBoolean(value);
    }
}
