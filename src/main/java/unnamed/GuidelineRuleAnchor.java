/*
 * Layout run for a guideline widget, resolving one position along the axis picked by its
 * orientation. The constructor clears both of the widget's own runs. apply links the start node to
 * the parent's start or end and sets its margin. update resolves a percent-based position once the
 * target is ready. applyToWidget copies the resolved value to x when orientation is 1 and to y
 * otherwise.
 */
package unnamed;

public class GuidelineRuleAnchor extends LayoutRun
{
    public GuidelineRuleAnchor(LayoutWidget widget) {
        super(widget);
        // Both of the widget's runs are cleared because this run alone drives the guideline's
        // position.
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        this.orientation = ((GuidelineConstraint)widget).orientation;
    }
    
    @Override
    public final void update(final NodeLinker dependency) {
        final ResolutionNode node = this.start;
        // Nothing happens until the node is ready and still unresolved, so the percent position is
        // computed at most once per resolution.
        if(!node.readyToSolve || node.resolved)
        {
            return;
        }
        final ResolutionNode target = (ResolutionNode)node.targets.get(0);
        final GuidelineConstraint guideline = (GuidelineConstraint)this.widget;
        // The value is rounded to the nearest int by adding 0.5 before truncation. For example, a
        // target of 301 with percent 0.5 gives 150.5 + 0.5 = 151.
        this.start.resolve((int)(target.value * guideline.percent + 0.5f));
    }
    
    @Override
    public final void apply() {
        final GuidelineConstraint guideline = (GuidelineConstraint)this.widget;
        final int startMargin = guideline.startMargin;
        final int endMargin = guideline.endMargin;
        final int orientation = guideline.orientation;
        final ResolutionNode node = this.start;
        if(orientation == 1)
        {
            // A margin of -1 is treated as unset; the start margin is checked first and takes
            // precedence over the end margin.
            if(startMargin != -1)
            {
                node.targets.add(this.widget.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependencies.add(node);
                node.margin = startMargin;
            }
            else if(endMargin != -1)
            {
                node.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(node);
                // The end margin is negated so the position is measured back from the parent's
                // end. For example, endMargin 20 becomes margin -20.
                node.margin = -endMargin;
            }
            else
            {
                // With neither margin set, the node is delegated to the run and targets the
                // parent's end, which is the target update later scales by percent.
                node.delegateToRun = true;
                node.targets.add(this.widget.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependencies.add(node);
            }
            // The widget's own start and end nodes are made to follow this node, so the
            // guideline's edges move with the resolved position.
            this.addDependency(this.widget.horizontalRun.start);
            this.addDependency(this.widget.horizontalRun.end);
        }
        else
        {
            if(startMargin != -1)
            {
                node.targets.add(this.widget.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependencies.add(node);
                node.margin = startMargin;
            }
            else if(endMargin != -1)
            {
                node.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependencies.add(node);
                node.margin = -endMargin;
            }
            else
            {
                node.delegateToRun = true;
                node.targets.add(this.widget.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependencies.add(node);
            }
            this.addDependency(this.widget.verticalRun.start);
            this.addDependency(this.widget.verticalRun.end);
        }
    }
    
    @Override
    public final void applyToWidget() {
        final int orientation = ((GuidelineConstraint)this.widget).orientation;
        final ResolutionNode node = this.start;
        if(orientation == 1)
        {
            // Orientation 1 places the guideline horizontally along the parent, so only x is set
            // and y is left untouched.
            this.widget.x = node.value;
        }
        else
        {
            this.widget.y = node.value;
        }
    }
    
    @Override
    public final void clear() {
        this.start.clear();
    }
    
    @Override
    public final boolean supportsWrapComputation() {
        // Guidelines take no part in wrap-content size computation.
        return false;
    }
    
    /**
     * Links this run's start node and the given node both ways: the node becomes a dependency of
     * start, and start becomes one of the node's targets.
     */
    public final void addDependency(final ResolutionNode node) {
        this.start.dependencies.add(node);
        node.targets.add(this.start);
    }
}
