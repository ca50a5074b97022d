/*
 * Extends the base module's container setup. After the base registrations, it binds an asset
 * source built over the application's AssetManager and the settings folder. It then maps the
 * view-builder, calculator, expression and event-handler services to their implementation classes
 * on the same builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.zenrolio.foundation.android.BaseApplication;

public class ContainerConfigurator extends ApplicationModuleBase
{
    public ContainerConfigurator(StatsTimer initialization, StatsSource frameTick)
    {
        super(initialization, frameTick);
    }

    @Override
    public final void configure(ManagedContainer builder)
    {
        super.configure(builder);
        Context application = BaseApplication.getInstance();
        AssetManager source = application.getAssets();
        AssetSettings settings = new AssetSettings();
        AssetSourceImpl item = new AssetSourceImpl(source, settings.folder);
        // Registers one ready-made instance; the services after it are registered by
        // implementation type instead.
        builder.register(AssetSource.class).registerInstance(item);
        builder.register(ViewBuilderService.class).toType(ViewBuilderServiceImpl.class);
        // Registers the calculator and expression services with their implementation classes
        // through bindTypes.
        StringBuilders.bindTypes(builder, CalculatorService.class, CalculatorServiceImpl.class, ExpressionService.class, ExpressionServiceImpl.class);
        builder.register(EventHandler.class).toType(NoOpHandler.class);
    }
}
