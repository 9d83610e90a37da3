/*
 * Supplies a DefaultInstance built when the provider is constructed and held in a LazyValue; get
 * returns that stored value.
 */
package unnamed;

public final
class DefaultInstanceProvider implements Provider
{
	public static final DefaultInstanceProvider INSTANCE = new DefaultInstanceProvider();
	public final LazyValue provider;
	public DefaultInstanceProvider()
	{
		DefaultInstance instance = new DefaultInstance();
		provider = new LazyValue(instance);
	}
	@Override
	public Object get() {
		return (DefaultInstance) provider.value;
	}
}
