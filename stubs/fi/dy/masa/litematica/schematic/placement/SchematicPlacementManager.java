// Stand-in for Litematica's schematic placement manager.
package fi.dy.masa.litematica.schematic.placement;

public class SchematicPlacementManager {
    private SchematicPlacement selected;

    public SchematicPlacement getSelectedSchematicPlacement() {
        return selected;
    }

    public void setSelectedSchematicPlacement(SchematicPlacement placement) {
        selected = placement;
    }
}
