/** Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry does not serve: the mark under the selected tab, told of the pager's page events. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
