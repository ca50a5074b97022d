/*
 * Computes the size node of a ChainWidget from the positions of its children. addChainDependencies
 * picks one edge of each counted child by chainStyle and links it two ways with the run's
 * inherited node, then links the widget's own start and end nodes the same way. resolveChainSize
 * reduces the children's values to one number on that node, and applyResolvedSize copies it into
 * the widget's width or height. resetSolverVariables clears the node between passes.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChainRun extends WidgetRun {
    public ConstraintChainRun(LayoutWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Styles 0 and 2 take the smallest dependency value and the other styles take the largest,
     * then spacing is added. For example, children at 10, 40 and 25 with spacing 8 give 18 for
     * style 0 and 48 for style 1.
     */
    @Override
    public final void resolveChainSize(NodeLinker nodeLinker) {
        int resolvedValue;
        ChainWidget chainWidget = (ChainWidget) widget;
        int chainStyle = chainWidget.chainStyle;
        DependencyNode dependencyNode = node;
        ArrayList<DependencyNode> dependencies = dependencyNode.dependencies;
        // -1 marks that no minimum has been seen yet. With no dependencies, min stays -1 and max
        // stays 0, so the result is spacing minus 1 for styles 0 and 2 and spacing for the others.
        int min = -1;
        int max = 0;
        for (DependencyNode dependency : dependencies) {
            int value = dependency.value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        if (chainStyle == 0 || chainStyle == 2) {
            resolvedValue = min + chainWidget.spacing;
        } else {
            resolvedValue = max + chainWidget.spacing;
        }
        dependencyNode.resolve(resolvedValue);
    }

    /**
     * Only ChainWidget runs are wired. Style 0 uses each child's horizontal start (LEFT), 1 its
     * horizontal end (RIGHT), 2 its vertical start (TOP) and 3 its vertical end (BOTTOM). Any
     * other style still marks the node resolved but adds no links.
     */
    @Override
    public final void addChainDependencies() {
        LayoutWidget constraintWidget = this.widget;
        if (constraintWidget instanceof ChainWidget) {
            DependencyNode dependencyNode = node;
            dependencyNode.resolved = true;
            ArrayList<DependencyNode> dependencies = dependencyNode.dependencies;
            ChainWidget chainWidget = (ChainWidget) constraintWidget;
            int chainStyle = chainWidget.chainStyle;
            boolean includeGone = chainWidget.includeGone;
            int index = 0;
            if (chainStyle == 0) {
                dependencyNode.side = DependencyNode.Side.LEFT;
                while (index < chainWidget.widgetCount) {
                    LayoutWidget child = chainWidget.widgets[index];
                    // Children with visibility 8 are left out unless includeGone is set, so they
                    // never feed the min or max in resolveChainSize.
                    if (includeGone || child.visibility != 8) {
                        DependencyNode target = child.horizontalRuns.start;
                        target.dependents.add(dependencyNode);
                        dependencies.add(target);
                    }
                    index++;
                }
                // Makes the widget's own start and end nodes dependents of the chain node, with
                // the back link added by linkDependency.
                linkDependency(this.widget.horizontalRuns.start);
                linkDependency(this.widget.horizontalRuns.end);
            } else if (chainStyle == 1) {
                dependencyNode.side = DependencyNode.Side.RIGHT;
                while (index < chainWidget.widgetCount) {
                    LayoutWidget child = chainWidget.widgets[index];
                    if (includeGone || child.visibility != 8) {
                        DependencyNode target = child.horizontalRuns.end;
                        target.dependents.add(dependencyNode);
                        dependencies.add(target);
                    }
                    index++;
                }
                linkDependency(this.widget.horizontalRuns.start);
                linkDependency(this.widget.horizontalRuns.end);
            } else if (chainStyle == 2) {
                dependencyNode.side = DependencyNode.Side.TOP;
                while (index < chainWidget.widgetCount) {
                    LayoutWidget child = chainWidget.widgets[index];
                    if (includeGone || child.visibility != 8) {
                        DependencyNode target = child.verticalRuns.start;
                        target.dependents.add(dependencyNode);
                        dependencies.add(target);
                    }
                    index++;
                }
                linkDependency(this.widget.verticalRuns.start);
                linkDependency(this.widget.verticalRuns.end);
            } else if (chainStyle == 3) {
                dependencyNode.side = DependencyNode.Side.BOTTOM;
                while (index < chainWidget.widgetCount) {
                    LayoutWidget child = chainWidget.widgets[index];
                    if (includeGone || child.visibility != 8) {
                        DependencyNode target = child.verticalRuns.end;
                        target.dependents.add(dependencyNode);
                        dependencies.add(target);
                    }
                    index++;
                }
                linkDependency(this.widget.verticalRuns.start);
                linkDependency(this.widget.verticalRuns.end);
            }
        }
    }

    /**
     * Styles 0 and 1 work on horizontal edges, so the value goes to resolvedWidth. Every other
     * style writes resolvedHeight. Widgets that are not chains are left untouched.
     */
    @Override // unnamed.WidgetRun
    public final void applyResolvedSize() {
        LayoutWidget constraintWidget = this.widget;
        if (constraintWidget instanceof ChainWidget) {
            int chainStyle = ((ChainWidget) constraintWidget).chainStyle;
            DependencyNode dependencyNode = node;
            if (chainStyle == 0 || chainStyle == 1) {
                this.widget.resolvedWidth = dependencyNode.value;
            } else {
                this.widget.resolvedHeight = dependencyNode.value;
            }
        }
    }

    @Override // unnamed.WidgetRun
    public final void resetSolverVariables() {
        this.pending = null;
        this.node.reset();
    }

    /**
     * Always false, whatever links addChainDependencies created.
     */
    @Override // unnamed.WidgetRun
    public final boolean isDependentOnOthers() {
        return false;
    }

    /**
     * Keeps both sides in step: the given node becomes a dependent of this run's node, and this
     * run's node becomes one of its dependencies.
     */
    public final void linkDependency(DependencyNode dependencyNode) {
        DependencyNode ownNode = this.node;
        ownNode.dependents.add(dependencyNode);
        dependencyNode.dependencies.add(ownNode);
    }
}
