package unnamed;

public interface ItemFactory {
   ItemFactoryDefaults sharedHelper = new ItemFactoryDefaults();
   /**
    * Reading either interface field runs the initialization, and with it initialize.
    */
   boolean initialized = initialize();

   // Runs once when the interface is initialized.
   static boolean initialize() {
      new ItemFactoryConfig(null, 1, null);
      return true;
   }

   Result create(Request2 request, Context2 context);
}
