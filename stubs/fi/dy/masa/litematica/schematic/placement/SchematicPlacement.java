// Stand-in for Litematica's schematic placement, which has its own verifier.
package fi.dy.masa.litematica.schematic.placement;

import fi.dy.masa.litematica.schematic.verifier.SchematicVerifier;

public class SchematicPlacement {
    private final SchematicVerifier verifier = new SchematicVerifier();

    public SchematicVerifier getSchematicVerifier() {
        return verifier;
    }
}
