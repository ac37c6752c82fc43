<%@ include file="/content/menu.jspf"%>
<h2>자주 묻는 질문</h2>
<p>예매는 예매 메뉴에서 영화, 극장, 날짜와 좌석을 골라 할 수 있습니다.</p>
<a href="community.do">커뮤니티</a>
</body></html>
