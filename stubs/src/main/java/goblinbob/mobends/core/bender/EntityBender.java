// Stand-in for MoBends (stubs/, not MoBends): keeps whether MoBends animates its entity.
package goblinbob.mobends.core.bender;

public class EntityBender {
    public boolean animate = true;

    public void setAnimate(boolean animate) { this.animate = animate; }
}
