package dw.experience;

/**
 * Script API class for a region of a page or of a component: its ID and the content it belongs to.
 */
public class Region {

	/**
	 * Builds empty regions; Page and Component give them their ID and parent.
	 */
	public static class Factory {
		public Region create() {
			return new Region();
		}
	}

	private String id;
	private Page parentPage;
	private Component parentComponent;

	private Region() {}

	public String getID() {
		return this.id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public Page getParentPage() {
		return this.parentPage;
	}

	public void setParent(Page parentPage) {
		this.parentPage = parentPage;
	}

	public Component getParentComponent() {
		return this.parentComponent;
	}

	public void setParent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}
}
