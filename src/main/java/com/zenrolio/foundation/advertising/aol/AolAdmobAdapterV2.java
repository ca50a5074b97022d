/*
 * Inherits all of AolAdmobAdapter's behaviour unchanged under a second class name.
 */
package com.zenrolio.foundation.advertising.aol;

public class AolAdmobAdapterV2 extends AolAdmobAdapter
{
   
}
