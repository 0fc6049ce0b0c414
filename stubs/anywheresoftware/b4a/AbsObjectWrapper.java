// Stand-in for B4A's runtime: the base of the wrappers that hold an Android object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	@SuppressWarnings("unchecked")
	public void setObject(Object object) {
		this.object = (T) object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@SuppressWarnings({"rawtypes"})
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object object) {
		wrapper.setObject(object);
		return wrapper;
	}
}
